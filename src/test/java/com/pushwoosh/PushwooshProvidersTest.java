/*
 * Resolves the Pushwoosh init provider, the Amazon init provider and the FileProvider through the
 * app's ContentResolver by authority, which makes Robolectric create them from the manifest, then
 * checks their start-up effects and CRUD answers. With the push SDK on, the init provider is
 * expected to log its start-up, wrap the default uncaught-exception handler and time its onCreate.
 * With "com.arellomobile.android.push" in "safedk.off" it is expected to install nothing and
 * answer with empty values. The handler and the property are JVM-wide, so @Before saves the
 * handler and @After restores both. The file provider tests check how files map to content URIs
 * and that files outside the configured paths are refused.
 */
package com.pushwoosh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pushwoosh.amazon.AmazonInitProvider;
import com.pushwoosh.amazon.a.b.b;
import com.pushwoosh.internal.specific.DeviceSpecificProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushwooshProvidersTest {
    /**
     * Authorities must match the manifest entries. An unknown one makes
     * acquireContentProviderClient return null, and resolve then fails with a
     * NullPointerException.
     */
    private static final String INIT_AUTHORITY = "se.vallenix.fishinc.pushwooshinitprovider";
    private static final String AMAZON_AUTHORITY = "se.vallenix.fishinc.pushwooshamazoninitprovider";
    private static final String FILES_AUTHORITY = "se.vallenix.fishinc.pushwoosh.fileprovider";

    private final Application app = RuntimeEnvironment.getApplication();
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void saveHandler() {
        // Saved before any provider is resolved, so restore can undo a handler the init provider
        // installs and the off test can show that nothing replaced it.
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
        System.clearProperty("safedk.off");
    }

    private ContentProvider resolve(String authority) {
        // The client is closed on exit; the local provider object stays usable because it lives in
        // the same process.
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(authority)) {
            return client.getLocalContentProvider();
        }
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void initProviderStartsPushwooshWhenResolved() {
        List<Throwable> handedOn = new ArrayList<>();
        // Records what the installed handler passes on, so the test can prove that it chains to
        // the handler that was in place before.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));

        ContentProvider provider = resolve(INIT_AUTHORITY);

        assertTrue(provider instanceof PushwooshInitProvider);
        assertTrue(logged("Pushwoosh", "start-up check done"));
        assertTrue(logged("Pushwoosh", "started for se.vallenix.fishinc"));
        assertTrue(logged("SafeDKTiming", "stop com.arellomobile.android.push Lcom/pushwoosh/PushwooshInitProvider;->onCreate()Z"));
        RuntimeException crash = new RuntimeException("boom");
        // Calls the installed handler directly instead of crashing a thread. It is expected to log
        // "boom" under "Pushwoosh" and then hand the same exception to the previous handler
        // exactly once.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertTrue(logged("Pushwoosh", "boom"));
        assertEquals(List.of(crash), handedOn);
        Uri uri = Uri.parse("content://" + INIT_AUTHORITY);
        // In the on state the provider serves no data: null for query, type and insert, and 0 rows
        // for delete and update.
        assertNull(provider.query(uri, null, null, null, null));
        assertNull(provider.getType(uri));
        assertNull(provider.insert(uri, null));
        assertEquals(0, provider.delete(uri, null, null));
        assertEquals(0, provider.update(uri, null, null, null));
    }

    @Test
    public void initProviderOffInstallsNothingAndAnswersEmpty() {
        System.setProperty("safedk.off", "com.arellomobile.android.push");

        ContentProvider provider = resolve(INIT_AUTHORITY);

        // onCreate already ran when the provider was resolved; calling it again is expected to
        // report false while the SDK is off.
        assertFalse(provider.onCreate());
        assertSame(handlerBefore, Thread.getDefaultUncaughtExceptionHandler());
        assertFalse(logged("Pushwoosh", "started for"));
        Uri uri = Uri.parse("content://" + INIT_AUTHORITY);
        Cursor cursor = provider.query(uri, null, null, null, null);
        assertEquals(0, cursor.getCount());
        assertEquals("", provider.getType(uri));
        // Off-state answers are non-null placeholders (an empty cursor, "" for the type, Uri.EMPTY
        // for insert), unlike the nulls of the on state.
        assertSame(Uri.EMPTY, provider.insert(uri, null));
        assertEquals(0, provider.delete(uri, null, null));
        assertEquals(0, provider.update(uri, null, null, null));
    }

    @Test
    public void amazonInitProviderMakesAmazonCurrent() {
        ContentProvider provider = resolve(AMAZON_AUTHORITY);

        assertTrue(provider instanceof AmazonInitProvider);
        // Resolving is expected to replace the singleton's device-specific object with an instance
        // of b and to log the choice.
        assertTrue(DeviceSpecificProvider.getInstance().getDeviceSpecific() instanceof b);
        assertTrue(logged("Pushwoosh", "device-specific provider: amazon"));
    }

    @Test
    public void amazonInitProviderOffBuildsNothing() {
        System.setProperty("safedk.off", "com.arellomobile.android.push");
        // The instance is captured before resolving, so assertSame can show that the off state
        // leaves the singleton untouched.
        DeviceSpecificProvider before = DeviceSpecificProvider.getInstance();

        ContentProvider provider = resolve(AMAZON_AUTHORITY);

        assertFalse(provider.onCreate());
        assertSame(before, DeviceSpecificProvider.getInstance());
        Uri uri = Uri.parse("content://" + AMAZON_AUTHORITY);
        assertEquals(0, provider.query(uri, null, null, null, null).getCount());
        assertEquals("", provider.getType(uri));
    }

    @Test
    public void fileProviderServesAppFilesByContentUri() throws Exception {
        File file = new File(app.getFilesDir(), "push/image.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "pushed".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileProvider.getUriForFile(app, FILES_AUTHORITY, file);

        assertEquals("content://" + FILES_AUTHORITY + "/pushwoosh/push/image.txt", uri.toString());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("pushed".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void fileProviderRefusesFilesOutsideItsPaths() {
        // The cache directory is not covered by any configured path, so getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(app, FILES_AUTHORITY, new File(app.getCacheDir(), "outside.txt"));
    }
}
