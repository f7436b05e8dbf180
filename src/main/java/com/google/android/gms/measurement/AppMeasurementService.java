/*
 * Runs an Android Service whose lifecycle callbacks each check DexBridge.isSDKEnabled before doing
 * any work. When the check passes, the callback is timed with StartTimeStats around a public
 * wrapper method, and that wrapper hands the work to the lazily created zzji helper. When the
 * check fails, each callback has its own fallback: onCreate and onStartCommand stop the service,
 * onBind stops it and returns an empty binder, onUnbind returns false, and onRebind does nothing.
 * As a zzjm, the service also takes calls back from the helper, which it handles by stopping on a
 * start id or completing a wakeful intent.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.MainThread;

import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjm;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class AppMeasurementService extends Service implements zzjm {
    /**
     * Stays null until zza() is first called; every wrapper reaches the helper only through zza(),
     * so the helper is created on first use with this service as its callback target.
     */
    private zzji<AppMeasurementService> zza;

    private final zzji<AppMeasurementService> zza() {
        if (this.zza == null) {
            this.zza = new zzji<>(this);
        }
        return this.zza;
    }

    public AppMeasurementService() {
        // The private constructor runs first and may start the timer, and then this body stops it,
        // so the measurement covers the whole constructor chain. The argument only selects the
        // private overload; its value is never read.
        this(StartTimeStats.getInstance());
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;-><init>()V");
    }

    // Starts timing the construction if the SDK is enabled; the public constructor stops it.
    private AppMeasurementService(StartTimeStats startTimeStats) {
        super();
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.google.firebase.analytics|Lcom/google/android/gms/measurement/AppMeasurementService;-><init>()V");
    }

    @Override // android.app.Service
    @MainThread
    public final void onCreate() {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onCreate()V");
        // The check runs on every callback, so a change in the enabled state affects the next
        // lifecycle call and not only creation.
        if (DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onCreate()V");
            // The wrapper calls super.onCreate() before starting the helper, so the platform's own
            // setup comes first.
            safedk_AppMeasurementService_onCreate_02e9a93db9ecbb4bef6b6a4644666976();
            startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onCreate()V");
            return;
        }
        // When disabled, the service still completes onCreate and then asks to stop at once, so it
        // does no measurement work.
        super.onCreate();
        stopSelf();
    }

    @MainThread
    public void safedk_AppMeasurementService_onCreate_02e9a93db9ecbb4bef6b6a4644666976() {
        super.onCreate();
        zza().zza();
    }

    @Override // android.app.Service
    @MainThread
    public final void onDestroy() {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onDestroy()V");
        if (DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onDestroy()V");
            safedk_AppMeasurementService_onDestroy_3598304bd6cb67939412d1a8ff033a0a();
            startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onDestroy()V");
            return;
        }
        super.onDestroy();
    }

    @MainThread
    public void safedk_AppMeasurementService_onDestroy_3598304bd6cb67939412d1a8ff033a0a() {
        // Teardown runs in the reverse order of onCreate: the helper is shut down before
        // super.onDestroy().
        zza().zzb();
        super.onDestroy();
    }

    @Override // android.app.Service
    @MainThread
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onStartCommand(Landroid/content/Intent;II)I");
        if (DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onStartCommand(Landroid/content/Intent;II)I");
            // The int the helper returns is handed back unchanged as the start mode the platform
            // uses for this start request.
            int result = safedk_AppMeasurementService_onStartCommand_02b3775de99e9c0b5409ea401d6a38f0(intent, flags, startId);
            startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onStartCommand(Landroid/content/Intent;II)I");
            return result;
        }
        // When disabled the service stops itself at once.
        super.onStartCommand(intent, flags, startId);
        stopSelf();
        return START_STICKY_COMPATIBILITY;
    }

    @MainThread
    public int safedk_AppMeasurementService_onStartCommand_02b3775de99e9c0b5409ea401d6a38f0(Intent intent, int flags, int startId) {
        // The intent, flags and startId are passed through unchanged, so the helper can later stop
        // the service by this startId through zza(int).
        return zza().zza(intent, flags, startId);
    }

    @Override // android.app.Service
    @MainThread
    public final IBinder onBind(Intent intent) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        if (DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
            IBinder result = safedk_AppMeasurementService_onBind_6616e8ae38db6ebd7a6e4394a312aa0f(intent);
            startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
            return result;
        }
        // Stops first, then returns the object DexBridge.generateEmptyObject builds for the
        // IBinder type descriptor instead of the helper's binder.
        stopSelf();
        return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
    }

    @MainThread
    public IBinder safedk_AppMeasurementService_onBind_6616e8ae38db6ebd7a6e4394a312aa0f(Intent intent) {
        // The binder clients receive comes from the helper.
        return zza().zza(intent);
    }

    @Override // android.app.Service
    @MainThread
    public final boolean onUnbind(Intent intent) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onUnbind(Landroid/content/Intent;)Z");
        if (DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onUnbind(Landroid/content/Intent;)Z");
            boolean result = safedk_AppMeasurementService_onUnbind_0abded537ce69fc8665428d3c4c2709d(intent);
            startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onUnbind(Landroid/content/Intent;)Z");
            return result;
        }
        // Returning false tells the platform not to call onRebind when clients bind again.
        return false;
    }

    @MainThread
    public boolean safedk_AppMeasurementService_onUnbind_0abded537ce69fc8665428d3c4c2709d(Intent intent) {
        // The helper's answer decides whether onRebind is called later.
        return zza().zzb(intent);
    }

    @Override // android.app.Service
    @MainThread
    public final void onRebind(Intent intent) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementService;->onRebind(Landroid/content/Intent;)V");
        // The check is inverted here: when disabled, the method returns without touching the
        // helper or the timer.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementService;->onRebind(Landroid/content/Intent;)V");
        safedk_AppMeasurementService_onRebind_4c5b6d8e45ca1f5a3514cb7f857106e4(intent);
        startTimeStatsInstance.stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementService;->onRebind(Landroid/content/Intent;)V");
    }

    @MainThread
    public void safedk_AppMeasurementService_onRebind_4c5b6d8e45ca1f5a3514cb7f857106e4(Intent intent) {
        zza().zzc(intent);
    }

    /**
     * stopSelfResult stops the service only if startId is the most recent start id. It returns
     * whether the service was stopped.
     */
    @Override // com.google.android.gms.measurement.internal.zzjm
    public final boolean zza(int startId) {
        return stopSelfResult(startId);
    }

    @Override // com.google.android.gms.measurement.internal.zzjm
    public final void zza(JobParameters jobParameters, boolean needsReschedule) {
        // With this service as the callback target, any helper call that reports a finished job
        // throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.measurement.internal.zzjm
    public final void zza(Intent intent) {
        // Lets the helper end wakeful handling of an intent by passing it to
        // AppMeasurementReceiver.completeWakefulIntent.
        AppMeasurementReceiver.completeWakefulIntent(intent);
    }
}
