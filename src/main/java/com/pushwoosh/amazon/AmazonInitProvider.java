/*
 * A content provider whose inner onCreate builds a DeviceSpecificProvider from b.a() and
 * com.pushwoosh.amazon.a.a_2.a(). Every ContentProvider entry point logs its call and checks
 * DexBridge for the enabled push SDK. When the SDK is enabled, the entry point times its
 * safedk_-prefixed inner method between startMeasure and stopMeasure on the StartTimeStats
 * singleton and returns that method's result. The inner query, getType, insert, delete and update
 * bodies return null or zero. When the SDK is disabled, the outer methods return
 * DexBridge.generateEmptyObject values or zero. Construction is timed through a static helper that
 * runs before super() and a private constructor that it delegates to.
 */
package com.pushwoosh.amazon;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pushwoosh.amazon.a.b.b;
import com.pushwoosh.internal.specific.DeviceSpecificProvider;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AmazonInitProvider extends ContentProvider {
    /**
     * The helper runs as the this(...) argument so its logging and startMeasure come before the
     * superclass constructor. stopMeasure runs once the private constructor has returned.
     */
    public AmazonInitProvider() {
        this(beginConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/pushwoosh/amazon/AmazonInitProvider;-><init>()V");
    }

    /**
     * The stats parameter is never read; it only gives the helper a place to run before super().
     */
    private AmazonInitProvider(StartTimeStats stats) {
        super();
    }

    // Logs the construction and starts the SafeDK measurement before the superclass constructor runs
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.arellomobile.android.push|Lcom/pushwoosh/amazon/AmazonInitProvider;-><init>()V");
        return instance;
    }

    @Override
    public boolean onCreate() {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->onCreate()Z");
        // providerOnCreateBefore is called before the enabled check, so it runs whether or not the
        // SDK is enabled.
        DexBridge.providerOnCreateBefore(this);
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->onCreate()Z");
            // The inner result is returned only after stopMeasure. If the inner method throws,
            // there is no finally block, so the measurement is left unstopped and the exception
            // propagates.
            boolean result = safedk_AmazonInitProvider_onCreate_bef490884d05edd8b45bc4f820f06079();
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->onCreate()Z");
            return result;
        }
        // The disabled path skips building the device-specific provider and tells the framework
        // that creation failed.
        return false;
    }

    /**
     * Returns true whatever the builder does, so any failure surfaces only as an exception thrown
     * from the chain.
     */
    public boolean safedk_AmazonInitProvider_onCreate_bef490884d05edd8b45bc4f820f06079() {
        // The object returned by build is not stored here, so any lasting effect of this line
        // comes from inside setDeviceSpecific or build. b.a() is evaluated first and passed to
        // setDeviceSpecific, then a_2.a() is evaluated and passed to build.
        new DeviceSpecificProvider.Builder()
                .setDeviceSpecific(b.a())
                .build(com.pushwoosh.amazon.a.a_2.a());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
            Cursor result = safedk_AmazonInitProvider_query_dd415195e4b249fcecb1d4b3c079dc96(uri, projection, selection, selectionArgs, sortOrder);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
            return result;
        }
        // On the disabled path, the cursor comes from DexBridge.generateEmptyObject for the Cursor
        // descriptor, not from the inner method.
        return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
    }

    @Nullable
    public Cursor safedk_AmazonInitProvider_query_dd415195e4b249fcecb1d4b3c079dc96(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
            String result = safedk_AmazonInitProvider_getType_e7989b7cd90d364adc2c2add886ced73(uri);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
            return result;
        }
        // On the disabled path, DexBridge.generateEmptyObject supplies the String for the type
        // descriptor instead of the inner getType.
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    /**
     * Returns null for every Uri, so no MIME type is reported on the enabled path.
     */
    @Nullable
    public String safedk_AmazonInitProvider_getType_e7989b7cd90d364adc2c2add886ced73(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
            Uri result = safedk_AmazonInitProvider_insert_dd825b677945179d419eabda1ff70bed(uri, values);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
            return result;
        }
        // On the disabled path, DexBridge.generateEmptyObject supplies the returned Uri, and
        // nothing is inserted.
        return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
    }

    /**
     * Ignores the values and returns null, so no row Uri is produced.
     */
    @Nullable
    public Uri safedk_AmazonInitProvider_insert_dd825b677945179d419eabda1ff70bed(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
            int result = safedk_AmazonInitProvider_delete_7f97f928f490c30f160c1cc7438080ae(uri, selection, selectionArgs);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
            return result;
        }
        // Zero rows deleted, the same count the enabled path returns.
        return 0;
    }

    /**
     * Deletes nothing and returns 0 for any Uri or selection.
     */
    public int safedk_AmazonInitProvider_delete_7f97f928f490c30f160c1cc7438080ae(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/amazon/AmazonInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/amazon/AmazonInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
            int result = safedk_AmazonInitProvider_update_122def0060016a8175dc95d9742cd334(uri, values, selection, selectionArgs);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/amazon/AmazonInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
            return result;
        }
        // Zero rows updated, the same as the enabled path.
        return 0;
    }

    /**
     * Applies no values and returns 0 for any Uri or selection.
     */
    public int safedk_AmazonInitProvider_update_122def0060016a8175dc95d9742cd334(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
