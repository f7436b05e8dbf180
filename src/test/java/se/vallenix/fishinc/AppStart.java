package se.vallenix.fishinc;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its host here: boots the app from its manifest and, as Android
 * does when the app's process starts, creates each provider that the manifest declares, printing
 * the log of what each did and what its onCreate returned. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println(app.getString(R.string.app_name) + " " + app.getPackageName() + " " + BuildConfig.VERSION_NAME + " started");
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Android attaches the context and calls onCreate inside attachInfo, which drops the result:
        // the context goes in first here, so that attachInfo keeps the provider's own checks and
        // onCreate's result can be read.
        Field context = ContentProvider.class.getDeclaredField("mContext");
        context.setAccessible(true);
        for (ProviderInfo info : providers) {
            ContentProvider provider = (ContentProvider) Class.forName(info.name).getConstructor().newInstance();
            context.set(provider, app);
            provider.attachInfo(app, info);
            System.out.println(info.name + " (" + info.authority + "): onCreate() returned " + provider.onCreate());
        }
    }
}
