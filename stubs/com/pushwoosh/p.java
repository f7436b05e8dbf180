// Stand-in for Pushwoosh's start (4.x, the one served, lacks this name; its work is with Pushwoosh's
// servers): keeps the application context and logs.
package com.pushwoosh;

import android.content.Context;

import com.safedk.android.utils.Logger;

public class p {
    private static Context applicationContext;

    public static void a(Context context) {
        applicationContext = context.getApplicationContext();
        Logger.d("Pushwoosh", "started for " + applicationContext.getPackageName());
    }
}
