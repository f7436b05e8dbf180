/*
 * Wraps the two FileOutputStream constructors for the com.amazon.ags package name. Each logs the
 * call and opens the stream just as the plain constructor would. It then returns whatever
 * CreativeInfoManager.a gives back for the package name, path and open stream, in place of the raw
 * stream.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AmazonGameCircleFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        FileOutputStream fileOutputStream = null;

        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Any Throwable from this logging is swallowed, so a logging failure never stops the file
        // from being opened.
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }

        // The null check above only shapes the log text: a null file still makes this constructor
        // throw NullPointerException, before file.getPath() below is reached.
        fileOutputStream = new FileOutputStream(file);

        return CreativeInfoManager.a("com.amazon.ags",file.getPath(),fileOutputStream);
    }

    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        FileOutputStream fileOutputStream;

        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");

        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + path);
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }

        // A FileNotFoundException here reaches the caller before anything is reported.
        fileOutputStream = new FileOutputStream(path);

        return CreativeInfoManager.a("com.amazon.ags", path, fileOutputStream);
    }

}
