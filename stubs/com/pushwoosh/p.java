// Stand-in for Pushwoosh's start (4.x, the one served, lacks this name; its work is with Pushwoosh's
// servers): logs the app it starts for.
package com.pushwoosh;

import android.content.Context;

import com.safedk.android.utils.Logger;

public class p {
    public static void a(Context context) {
        Logger.d("Pushwoosh", "started for " + context.getApplicationContext().getPackageName());
    }
}
