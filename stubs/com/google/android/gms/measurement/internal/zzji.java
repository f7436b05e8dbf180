// Stand-in for Google measurement's service helper (served versions name this class otherwise; the
// upload to Google's servers is not rebuilt): follows the service's life and, for each start,
// completes the wakeful intent and stops the service through its callbacks.
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.safedk.android.utils.Logger;

public final class zzji<T extends Context & zzjm> {
    private static final String TAG = "FA";

    private final T service;

    public zzji(T service) {
        this.service = service;
    }

    public final void zza() {
        Logger.d(TAG, "Local AppMeasurementService is starting up");
    }

    public final void zzb() {
        Logger.d(TAG, "Local AppMeasurementService is shutting down");
    }

    public final int zza(Intent intent, int flags, int startId) {
        Logger.d(TAG, "Local AppMeasurementService called. startId, action: " + startId + ", " + (intent == null ? null : intent.getAction()));
        service.zza(intent);
        service.zza(startId);
        return Service.START_NOT_STICKY;
    }

    public final IBinder zza(Intent intent) {
        Logger.d(TAG, "onBind called");
        return new Binder();
    }

    public final boolean zzb(Intent intent) {
        Logger.d(TAG, "onUnbind called");
        return true;
    }

    public final void zzc(Intent intent) {
        Logger.d(TAG, "onRebind called");
    }
}
