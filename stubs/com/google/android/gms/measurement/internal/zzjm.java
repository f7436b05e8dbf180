// Stand-in for Google measurement's service callbacks (served versions name this class otherwise):
// what the measurement helper calls back on its service.
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public interface zzjm {
    boolean zza(int startId);

    void zza(JobParameters jobParameters, boolean needsReschedule);

    void zza(Intent intent);
}
