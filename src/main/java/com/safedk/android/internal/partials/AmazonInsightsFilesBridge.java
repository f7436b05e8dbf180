/*
 * Stands in for java.io file calls, logging each one and checking whether file access is enabled
 * for a fixed package key. When it is enabled, the real operation runs unchanged. When it is
 * disabled, query methods return neutral values (false, 0, an empty name or an empty array) and
 * the stream, reader and writer constructors throw FileNotFoundException or IOException, so
 * callers meet an ordinary failure instead of a new error type. The PrintWriter wrapper is the
 * only call with no check; it just wraps a Writer the caller already holds.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class AmazonInsightsFilesBridge {

    /**
     * When access is disabled it throws a bare IOException, the same checked exception
     * createNewFile already declares, so existing catch blocks handle it.
     */
    public static boolean fileCreateNewFile(final File targetInstance) throws IOException {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.createNewFile();
        } else {
            throw new IOException();
        }
    }

    public static boolean fileDelete(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.delete();
        } else {
            // Returning false makes a disabled delete look to the caller like a delete that did
            // not succeed.
            return false;
        }
    }

    public static boolean fileExists(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.exists();
        } else {
            // When access is disabled the file is reported as absent, so a caller guarding on
            // exists() takes its missing-file path.
            return false;
        }
    }

    public static String fileGetName(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.getName();
        } else {
            // When access is disabled the name is empty but never null, so string operations on
            // the result do not hit a null.
            return new String();
        }
    }

    public static long fileLength(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.length();
        } else {
            // Zero is also what File.length returns for a missing file, so with access disabled
            // the file reads as empty or absent.
            return 0;
        }
    }

    public static File[] fileListFiles(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            // The real listFiles can return null for a non-directory or an I/O error. The disabled
            // path instead yields an empty array, so a loop over it runs zero times.
            return targetInstance.listFiles();
        } else {
            return new File[0];
        }
    }

    public static boolean fileMkdirs(final File targetInstance){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.mkdirs();
        } else {
            return false;
        }
    }

    public static boolean fileRenameTo(final File targetInstance, final File newPath){
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return targetInstance.renameTo(newPath);
        } else {
            return false;
        }
    }

    public static FileReader fileReaderCtor(final File file) throws FileNotFoundException {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return new FileReader(file);
        } else {
            // Throwing FileNotFoundException matches the way the FileReader constructor itself
            // fails on a file it cannot open.
            throw new FileNotFoundException();
        }
    }

    public static FileWriter fileWriterCtor(final File file, final boolean append) throws IOException {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileWriterCtor(Ljava/io/File;Z)Ljava/io/FileWriter;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return new FileWriter(file, append);
        } else {
            throw new IOException();
        }
    }

    public static PrintWriter printWriterCtor(final Writer writer) {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        return new PrintWriter(writer);
    }

    public static FileOutputStream fileOutputStreamCtor(final File file, final boolean append) throws FileNotFoundException {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            // The append flag is forwarded as is: true adds to the end of the file, while false
            // truncates an existing file.
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static FileInputStream fileInputStreamCtor(final File file) throws FileNotFoundException {
        Logger.d("AmazonInsightsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonInsightsFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.amazon.insights")){
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }
}
