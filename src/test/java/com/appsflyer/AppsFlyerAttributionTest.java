/*
 * Exercises the attribution callback AppsFlyerLib$3 by building it directly with a seed params map
 * and a WeakReference to a context. It then reads what the callback wrote to the "appsflyer-data"
 * SharedPreferences and what reached the static AppsFlyerLib.conversionListener. Loaded data is
 * expected to be merged over the seed params, saved as JSON under "deeplinkAttribution" and passed
 * to the listener, while a failure saves the seed params and reports the message. The static
 * listener and the "safedk.off" property are shared state, so they are set in @Before and reset in
 * @After. A separate test reloads AppsFlyerLib$2 in a class loader of its own so its static
 * initialiser runs again under a different switch setting.
 */
package com.appsflyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerAttributionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records maps (copied by the listener below) and error strings in arrival order, so one list
     * equality checks both the kind and the number of callbacks.
     */
    private final List<Object> heard = new ArrayList<>();
    /**
     * Seed parameters for the callback: "campaign" is expected to be overridden by loaded data,
     * while "media_source" survives the merge.
     */
    private final Map<String, String> params = new HashMap<>(Map.of("media_source", "ads", "campaign", "spring"));

    private final AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
            heard.add(new HashMap<>(attributionData));
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            heard.add(errorMessage);
        }
    };

    @Before
    public void setListener() {
        AppsFlyerLib.conversionListener = listener;
    }

    @After
    public void clear() {
        AppsFlyerLib.conversionListener = null;
        System.clearProperty("safedk.off");
    }

    private AttributionFetcher.ResultListener fetcherListener(Object context) {
        // Each call builds a new callback around a new AppsFlyerLib, so only the static listener
        // and the shared preferences carry over between calls.
        return new AppsFlyerLib$3(new AppsFlyerLib(), params, new WeakReference<>(context));
    }

    private String stored() {
        SharedPreferences preferences = app.getSharedPreferences("appsflyer-data", 0);
        return preferences.getString("deeplinkAttribution", null);
    }

    @Test
    public void loadedDataIsMergedStoredAndReported() throws Exception {
        fetcherListener(app).onAttributionDataLoaded(Map.of("campaign", "summer", "click_time", "12:00"));

        // Merge trace: the seed {media_source=ads, campaign=spring} plus the loaded
        // {campaign=summer, click_time=12:00} gives three keys, with campaign taken from the
        // loaded data, hence the length of 3.
        Map<String, String> merged = Map.of("media_source", "ads", "campaign", "summer", "click_time", "12:00");
        JSONObject json = new JSONObject(stored());
        assertEquals(3, json.length());
        merged.forEach((key, value) -> assertEquals(value, json.optString(key)));
        assertEquals(List.of(merged), heard);
    }

    @Test
    public void failureStoresParamsAndReportsOnlyWithListener() throws Exception {
        fetcherListener(app).onAttributionDataFailed("timeout");
        assertEquals("spring", new JSONObject(stored()).getString("campaign"));
        assertEquals(List.of("timeout"), heard);

        // Wipes the stored value and drops the listener, so the null read below shows that without
        // a listener the failure path stores nothing either.
        app.getSharedPreferences("appsflyer-data", 0).edit().clear().commit();
        AppsFlyerLib.conversionListener = null;
        fetcherListener(app).onAttributionDataFailed("timeout");
        assertNull(stored());
    }

    @Test
    public void nothingIsStoredOnceContextIsGone() {
        // A null referent means the callback has no context to reach preferences through, so
        // nothing is stored, yet the listener is still expected to be told once.
        fetcherListener(null).onAttributionDataLoaded(Map.of("campaign", "summer"));

        assertNull(stored());
        assertEquals(1, heard.size());
    }

    @Test
    public void cryptTypeTableIsBuiltAtClassLoadOnlyWhenAppsFlyerOn() throws Exception {
        // The values are read from a freshly initialised class. With "com.appsflyer" switched off,
        // the static initialiser is expected to leave the field null.
        assertArrayEquals(new int[] {4, 1, 2, 3}, loadFresh("AppsFlyerLib$2"));

        System.setProperty("safedk.off", "com.appsflyer");
        assertNull(loadFresh("AppsFlyerLib$2"));
    }

    // Loads and initialises the class anew, in a loader of its own, and reads its table.
    private int[] loadFresh(String simpleName) throws Exception {
        String name = "com.appsflyer." + simpleName;
        ClassLoader parent = getClass().getClassLoader();
        byte[] bytes;
        // The class file bytes come from the test class path so they can be defined a second time;
        // the copy already loaded by the parent would not rerun its static initialiser.
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            bytes = in.readAllBytes();
        }
        ClassLoader fresh = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                // Only the target name is defined from the bytes, and every other class still
                // comes from the parent, so only this one class is initialised anew.
                return className.equals(name) ? defineClass(name, bytes, 0, bytes.length) : super.loadClass(className, resolve);
            }
        };
        // Passing true asks for initialisation, which runs the static initialiser that builds or
        // skips the table.
        Class<?> table = Class.forName(name, true, fresh);
        // Guards against the parent having answered, which would hand back the already-initialised
        // class and make the switch comparison meaningless.
        assertFalse(table.getClassLoader() == parent);
        Field ordinals = table.getDeclaredField("emailsCryptTypeOrdinals");
        ordinals.setAccessible(true);
        return (int[]) ordinals.get(null);
    }
}
