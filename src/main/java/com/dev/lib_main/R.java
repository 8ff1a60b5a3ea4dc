package com.dev.lib_main;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int asset_statements = 2131886215;

        private string() {
        }
    }

    public static final class id {
        public static final int iv_bg = 2131362294;
        public static final int space = 2131362652;
        public static final int tabLayout = 2131362698;
        public static final int tab_image = 2131362700;
        public static final int tab_name = 2131362701;
        public static final int tv_agreement = 2131362783;
        public static final int tv_content = 2131362812;
        public static final int tv_disagree = 2131362831;
        public static final int tv_time = 2131362961;
        public static final int tv_title = 2131362966;
        public static final int vLine = 2131363020;
        public static final int vLine2 = 2131363021;
        public static final int vPoint = 2131363026;
        public static final int view = 2131363036;
        public static final int viewPager2 = 2131363042;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ad = 2131558445;
        public static final int activity_main = 2131558471;
        public static final int custom_tablayout = 2131558496;
        public static final int layout_popup_privacy_policy = 2131558716;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int splash = 2131231304;

        private drawable() {
        }
    }

    public static final class style {
        public static final int ThemeSplash = 2131952430;

        private style() {
        }
    }
}
