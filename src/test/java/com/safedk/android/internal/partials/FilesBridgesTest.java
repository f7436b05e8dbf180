/*
 * Calls the Insights, GameCircle and Pushwoosh file bridges on a JUnit temporary folder and checks
 * the results on disk. With files on, each Insights bridge call is expected to behave like the
 * java.io call it wraps. With "com.amazon.insights:files" in "safedk.off", queries are expected to
 * answer false, zero, "" or an empty array, changes are refused, and opening a stream or creating
 * a file throws an IOException of a set class without touching the disk. expectFailure compares
 * the exception class exactly, and @After clears the property because it is JVM-wide.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilesBridgesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSwitch() {
        System.clearProperty("safedk.off");
    }

    @Test
    public void insightsFileCallsWorkWhileFilesAreOn() throws Exception {
        File dir = new File(folder.getRoot(), "events");
        assertTrue(AmazonInsightsFilesBridge.fileMkdirs(dir));
        File file = new File(dir, "batch.json");
        assertTrue(AmazonInsightsFilesBridge.fileCreateNewFile(file));
        assertTrue(AmazonInsightsFilesBridge.fileExists(file));
        assertEquals("batch.json", AmazonInsightsFilesBridge.fileGetName(file));

        // The PrintWriter wraps a FileWriter opened with append=false, which truncates the file
        // before writing "one"; closing flushes the text before the append below.
        try (PrintWriter writer = AmazonInsightsFilesBridge.printWriterCtor(AmazonInsightsFilesBridge.fileWriterCtor(file, false))) {
            writer.print("one");
        }
        // append=true adds "two" after "one", so the length is 3 + 3 = 6 and the single line reads
        // "onetwo".
        try (FileOutputStream out = AmazonInsightsFilesBridge.fileOutputStreamCtor(file, true)) {
            out.write("two".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(6, AmazonInsightsFilesBridge.fileLength(file));
        try (BufferedReader reader = new BufferedReader(AmazonInsightsFilesBridge.fileReaderCtor(file))) {
            assertEquals("onetwo", reader.readLine());
        }
        try (InputStream in = AmazonInsightsFilesBridge.fileInputStreamCtor(file)) {
            assertEquals(6, in.readAllBytes().length);
        }

        File renamed = new File(dir, "sent.json");
        assertTrue(AmazonInsightsFilesBridge.fileRenameTo(file, renamed));
        // Only sent.json remains, so the listing holds exactly one entry equal to the renamed
        // File.
        assertArrayEquals(new File[] {renamed}, AmazonInsightsFilesBridge.fileListFiles(dir));
        assertTrue(AmazonInsightsFilesBridge.fileDelete(renamed));
        assertFalse(renamed.exists());
    }

    @Test
    public void insightsFileCallsFailOrAnswerEmptyWhileFilesAreOff() throws Exception {
        File file = folder.newFile("kept.json");
        Files.write(file.toPath(), "data".getBytes(StandardCharsets.UTF_8));
        System.setProperty("safedk.off", "com.amazon.insights:files");

        // The file really exists and holds 4 bytes, so the false, 0 and "" answers here come from
        // the switch, not from the file system.
        assertFalse(AmazonInsightsFilesBridge.fileExists(file));
        assertEquals(0, AmazonInsightsFilesBridge.fileLength(file));
        assertEquals("", AmazonInsightsFilesBridge.fileGetName(file));
        assertEquals(0, AmazonInsightsFilesBridge.fileListFiles(folder.getRoot()).length);
        assertFalse(AmazonInsightsFilesBridge.fileMkdirs(new File(folder.getRoot(), "new")));
        assertFalse(AmazonInsightsFilesBridge.fileRenameTo(file, new File(folder.getRoot(), "moved.json")));
        // The refused delete must leave the file in place, which the next line checks.
        assertFalse(AmazonInsightsFilesBridge.fileDelete(file));
        assertTrue(file.exists());
        expectFailure(() -> AmazonInsightsFilesBridge.fileCreateNewFile(new File(folder.getRoot(), "created.json")), IOException.class);
        expectFailure(() -> AmazonInsightsFilesBridge.fileReaderCtor(file), FileNotFoundException.class);
        expectFailure(() -> AmazonInsightsFilesBridge.fileWriterCtor(file, true), IOException.class);
        expectFailure(() -> AmazonInsightsFilesBridge.fileOutputStreamCtor(file, true), FileNotFoundException.class);
        expectFailure(() -> AmazonInsightsFilesBridge.fileInputStreamCtor(file), FileNotFoundException.class);
        // After all the failures, no file was created and the content is still "data", so the
        // append attempts wrote nothing.
        assertFalse(new File(folder.getRoot(), "created.json").exists());
        assertEquals("data", Files.readString(file.toPath()));
    }

    /**
     * Like a Supplier but allowed to throw IOException, so bridge calls that declare checked
     * exceptions can be passed as lambdas.
     */
    private interface FileCall {
        Object run() throws IOException;
    }

    private static void expectFailure(FileCall call, Class<? extends IOException> expected) {
        try {
            call.run();
            // fail throws an AssertionError, which is not an IOException, so it escapes the catch
            // below and fails the test.
            fail("expected " + expected.getSimpleName());
        } catch (IOException e) {
            // FileNotFoundException extends IOException, so the catch takes both; comparing the
            // class with assertSame is what tells them apart.
            assertSame(expected, e.getClass());
        }
    }

    @Test
    public void creativeFileStreamsOpenAndWrite() throws Exception {
        File gameCircle = new File(folder.getRoot(), "ags.bin");
        File gameCirclePath = new File(folder.getRoot(), "ags-path.bin");
        File pushwoosh = new File(folder.getRoot(), "pw.bin");
        // All three streams are opened in one try so they are closed before the reads below.
        // GameCircle's File and String-path overloads are both covered.
        try (FileOutputStream a = AmazonGameCircleFilesBridge.fileOutputStreamCtor(gameCircle);
             FileOutputStream b = AmazonGameCircleFilesBridge.fileOutputStreamCtor(gameCirclePath.getPath());
             FileOutputStream c = PushwooshFilesBridge.fileOutputStreamCtor(pushwoosh)) {
            a.write(1);
            b.write(2);
            c.write(3);
        }
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(gameCircle.toPath()));
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(gameCirclePath.toPath()));
        assertArrayEquals(new byte[] {3}, Files.readAllBytes(pushwoosh.toPath()));
    }
}
