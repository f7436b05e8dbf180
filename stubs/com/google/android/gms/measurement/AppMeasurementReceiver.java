// Stand-in for Google measurement's wakeful receiver (served versions depend on the Play services
// runtime): completing a wakeful intent releases what its start held, here only logged.
package com.google.android.gms.measurement;

import android.content.Intent;

import com.safedk.android.utils.Logger;

public final class AppMeasurementReceiver {
    public static void completeWakefulIntent(Intent intent) {
        Logger.d("FA", "wakeful intent completed: " + (intent == null ? null : intent.getAction()));
    }
}
