// Stand-in for Pushwoosh's device-specific provider (4.x, the one served, lacks this name): the
// process's current provider, built with a platform's device-specific.
package com.pushwoosh.internal.specific;

import com.safedk.android.utils.Logger;

public class DeviceSpecificProvider {
    private static volatile DeviceSpecificProvider current;

    private final Object deviceSpecific;

    private DeviceSpecificProvider(Object deviceSpecific) {
        this.deviceSpecific = deviceSpecific;
    }

    public static DeviceSpecificProvider getInstance() {
        return current;
    }

    public Object getDeviceSpecific() {
        return deviceSpecific;
    }

    public static class Builder {
        private Object deviceSpecific;

        public Builder setDeviceSpecific(Object deviceSpecific) {
            this.deviceSpecific = deviceSpecific;
            return this;
        }

        // The built provider becomes the process's current one.
        public DeviceSpecificProvider build(String platform) {
            current = new DeviceSpecificProvider(deviceSpecific);
            Logger.d("Pushwoosh", "device-specific provider: " + platform + " (" + deviceSpecific + ")");
            return current;
        }
    }
}
