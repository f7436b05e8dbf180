// Stand-in for the name of Pushwoosh's Amazon platform (4.x, the one served, lacks this name),
// which the device-specific provider is built with.
package com.pushwoosh.amazon.a;

public class a_2 {
    public static String a() {
        return "amazon";
    }
}
