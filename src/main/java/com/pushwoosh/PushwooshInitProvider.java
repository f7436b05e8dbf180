/*
 * A content provider whose only working code is the inner onCreate, which runs three
 * initialization calls with the provider's context. Each ContentProvider entry point follows the
 * same steps: log the call, ask DexBridge whether the push SDK is enabled, and, if it is, time the
 * matching safedk_-prefixed inner method on the StartTimeStats singleton and return its result.
 * The inner data methods return null or zero. When the SDK is disabled, the outer methods return a
 * DexBridge.generateEmptyObject value or zero without calling the inner method. Construction is
 * timed the same way through a private delegating constructor.
 */
package com.pushwoosh;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PushwooshInitProvider extends ContentProvider {

    /**
     * The measurement starts inside the this(...) argument and stops after the private constructor
     * returns, so the timed span covers ContentProvider construction.
     */
    public PushwooshInitProvider() {
        this(beginConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/pushwoosh/PushwooshInitProvider;-><init>()V");
    }

    /**
     * The stats argument is unused; it exists so the helper can run ahead of super().
     */
    private PushwooshInitProvider(StartTimeStats stats) {
        super();
    }

    // Logs the construction and starts the SafeDK measurement before the superclass constructor runs
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.arellomobile.android.push|Lcom/pushwoosh/PushwooshInitProvider;-><init>()V");
        return instance;
    }

    @Override
    public boolean onCreate() {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->onCreate()Z");
        // providerOnCreateBefore is called before the enabled check, so it runs even when the SDK
        // is disabled and onCreate then returns false.
        DexBridge.providerOnCreateBefore(this);
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->onCreate()Z");
            // No finally block surrounds this call, so an exception from the inner method
            // propagates and stopMeasure is not reached.
            boolean result = safedk_PushwooshInitProvider_onCreate_6013013123a8ec3528cc109568207ee0();
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->onCreate()Z");
            return result;
        }
        // The disabled path skips all initialization and reports to the framework that the
        // provider did not load.
        return false;
    }

    /**
     * The three calls run in this fixed order. The last two each receive the Context from
     * getContext, which is available once the framework calls onCreate. The method returns true
     * whatever those calls do, so a failure shows up only as a thrown exception.
     */
    public boolean safedk_PushwooshInitProvider_onCreate_6013013123a8ec3528cc109568207ee0() {
        com.pushwoosh.internal.checker.a.a().b();
        com.pushwoosh.internal.crash.j.a(getContext());
        p.a(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
            Cursor result = safedk_PushwooshInitProvider_query_900b6743479d46a4420935b6d9cc844c(uri, projection, selection, selectionArgs, sortOrder);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
            return result;
        }
        // On the disabled path, the cursor comes from DexBridge.generateEmptyObject for the Cursor
        // type descriptor rather than from the inner method.
        return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
    }

    /**
     * Returns null, so an enabled query yields no cursor.
     */
    public Cursor safedk_PushwooshInitProvider_query_900b6743479d46a4420935b6d9cc844c(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
            String result = safedk_PushwooshInitProvider_getType_3b2eeca43d8131d40a87a97ca108009f(uri);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
            return result;
        }
        // On the disabled path, the MIME type comes from DexBridge.generateEmptyObject for the
        // String descriptor.
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    public String safedk_PushwooshInitProvider_getType_3b2eeca43d8131d40a87a97ca108009f(Uri uri) {
        // Returns null, so the enabled path reports no MIME type for any Uri.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
            Uri result = safedk_PushwooshInitProvider_insert_03fcf010bbaec883a81b380d3a06856d(uri, values);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
            return result;
        }
        // On the disabled path, the returned Uri comes from DexBridge.generateEmptyObject instead
        // of an inserted row.
        return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
    }

    public Uri safedk_PushwooshInitProvider_insert_03fcf010bbaec883a81b380d3a06856d(Uri uri, ContentValues values) {
        // Nothing is stored and null is returned, so callers receive no Uri for an inserted row.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
            int result = safedk_PushwooshInitProvider_delete_d19accb81ab0d7470d662939ed818ef0(uri, selection, selectionArgs);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
            return result;
        }
        // Reports zero rows deleted, which matches the enabled path, whose inner method also
        // returns 0.
        return 0;
    }

    public int safedk_PushwooshInitProvider_delete_d19accb81ab0d7470d662939ed818ef0(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports zero rows for every Uri and selection.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushwooshInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats.getInstance().startMeasure(
                    "com.arellomobile.android.push",
                    "Lcom/pushwoosh/PushwooshInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
            int result = safedk_PushwooshInitProvider_update_ff7bab9e6bc0babb884c5a5c3553790b(uri, values, selection, selectionArgs);
            StartTimeStats
                    .getInstance()
                    .stopMeasure(
                            "Lcom/pushwoosh/PushwooshInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
            return result;
        }
        // Reports zero rows updated, the same count the enabled path gives.
        return 0;
    }

    public int safedk_PushwooshInitProvider_update_ff7bab9e6bc0babb884c5a5c3553790b(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports zero rows, whatever values are passed.
        return 0;
    }
}
