// Stand-in for Pushwoosh's start-up checker (4.x, the one served, lacks this name): one checker
// whose check is plain, a log line.
package com.pushwoosh.internal.checker;

import com.safedk.android.utils.Logger;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void b() {
        Logger.d("Pushwoosh", "start-up check done");
    }
}
