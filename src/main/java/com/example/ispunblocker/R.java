package com.example.ispunblocker;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165323;
        public static int ic_launcher_foreground = 2131165324;

        private drawable() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034893;
        public static int purple_500 = 2131034894;
        public static int purple_700 = 2131034895;
        public static int teal_200 = 2131034908;
        public static int teal_700 = 2131034909;
        public static int white = 2131034912;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int mipmap_hdpi_ic_launcher = 2131623938;
        public static int mipmap_mdpi_ic_launcher = 2131623939;
        public static int mipmap_xhdpi_ic_launcher = 2131623940;
        public static int mipmap_xxhdpi_ic_launcher = 2131623941;
        public static int mipmap_xxxhdpi_ic_launcher = 2131623942;

        private mipmap() {
        }
    }

    public static final class id {
        public static int exitButton = 2131296470;
        public static int startVpnButton = 2131296798;
        public static int stopVpnButton = 2131296803;

        private id() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;

        private layout() {
        }
    }

    public static final class style {
        public static int Theme_ISPUnBlocker = 2131886651;

        private style() {
        }
    }
}
