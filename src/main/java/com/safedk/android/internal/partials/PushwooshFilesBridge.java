/*
 * Wraps the FileOutputStream(File) constructor for the com.arellomobile.android.push package name:
 * it logs the call, opens the stream normally and returns whatever CreativeInfoManager.a gives
 * back for that package name, path and stream.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PushwooshFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        FileOutputStream fileOutputStream = null;

        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Logging errors are caught so they never block opening the file; a null file still fails
        // at the constructor below.
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }

        fileOutputStream = new FileOutputStream(file);

        return CreativeInfoManager.a("com.arellomobile.android.push",file.getPath(),fileOutputStream);
    }
}
