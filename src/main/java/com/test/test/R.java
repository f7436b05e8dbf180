package com.test.test;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131099859;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230852;
        public static int ic_launcher_foreground = 2131231295;
        public static int ic_launcher_foreground_template = 2131231296;
        public static int pw_notification = 2131231702;

        private drawable() {
        }
    }

    public static final class string {
        public static int default_web_client_id = 2131951845;
        public static int gcm_defaultSenderId = 2131951933;
        public static int google_app_id = 2131951935;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148228;

        private xml() {
        }
    }

    private R() {
    }
}
