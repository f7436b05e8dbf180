// Stand-in for Pushwoosh's Amazon device-specific (4.x, the one served, lacks this name).
package com.pushwoosh.amazon.a.b;

public class b {
    public static b a() {
        return new b();
    }

    @Override
    public String toString() {
        return "Amazon device-specific";
    }
}
