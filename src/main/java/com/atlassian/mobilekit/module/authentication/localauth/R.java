package com.atlassian.mobilekit.module.authentication.localauth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int authlocal_primary_background_color = 2130968709;
        public static final int authlocal_primary_button_background_color = 2130968710;
        public static final int authlocal_primary_button_text_color = 2130968711;

        private attr() {
        }
    }

    public static final class color {
        public static final int authlocal_text_medium_emphasis_color = 2131100580;

        private color() {
        }
    }

    public static final class dimen {
        public static final int authlocal_app_lock_desc_margin_top = 2131165371;
        public static final int authlocal_app_lock_logo_margin_top = 2131165372;
        public static final int authlocal_app_lock_title_margin_top = 2131165373;
        public static final int authlocal_logo_height = 2131165374;
        public static final int authlocal_logo_margin_top = 2131165375;
        public static final int authlocal_retry_btn_margin_sides = 2131165376;
        public static final int authlocal_retry_btn_margin_top = 2131165377;
        public static final int authlocal_retry_btn_width = 2131165378;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int authlocal_app_locked = 2131231193;
        public static final int authlocal_button_selector = 2131231194;
        public static final int authlocal_button_shape = 2131231195;

        private drawable() {
        }
    }

    public static final class id {
        public static final int authlocal_btn_retry = 2131296447;
        public static final int authlocal_img_lock = 2131296448;
        public static final int authlocal_product_logo = 2131296449;
        public static final int authlocal_progressbar = 2131296450;
        public static final int authlocal_txt_app_locked_desc = 2131296451;
        public static final int authlocal_txt_app_locked_title = 2131296452;

        private id() {
        }
    }

    public static final class layout {
        public static final int authlocal_screen = 2131492943;
        public static final int authlocal_transparent_screen = 2131492944;

        private layout() {
        }
    }

    public static final class string {
        public static final int authlocal_app_locked_desc = 2131886384;
        public static final int authlocal_app_locked_title = 2131886385;
        public static final int authlocal_retry = 2131886386;
        public static final int authlocal_version = 2131886387;

        private string() {
        }
    }

    public static final class style {
        public static final int AuthLocal_Theme = 2131951699;
        public static final int AuthLocal_Theme_FullScreen = 2131951700;
        public static final int AuthLocal_Theme_Transparent = 2131951701;

        private style() {
        }
    }
}
