package com.atlassian.mobilekit.module.mediaservices.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int format = 2130969530;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131100620;
        public static final int colorPrimary = 2131100622;
        public static final int colorPrimaryDark = 2131100623;
        public static final int mediaservices_common_black_opacity = 2131101381;
        public static final int mediaservices_common_dialog_view_body_text_color = 2131101382;
        public static final int mediaservices_common_dialog_view_button_background_tint = 2131101383;
        public static final int mediaservices_common_dialog_view_button_text_color = 2131101384;
        public static final int mediaservices_common_dialog_view_title_text_color = 2131101385;
        public static final int mediaservices_common_toolbar_control = 2131101386;
        public static final int mediaservices_common_toolbar_menu_text_color = 2131101387;
        public static final int mediaservices_common_toolbar_primary_text_color = 2131101388;
        public static final int mediaservices_common_toolbar_secondary_text_color = 2131101389;
        public static final int mediaservices_common_toolbar_transparent_control = 2131101390;
        public static final int mediaservices_common_toolbar_transparent_menu_text_color = 2131101391;
        public static final int mediaservices_common_toolbar_transparent_primary_text_color = 2131101392;
        public static final int mediaservices_common_toolbar_transparent_secondary_text_color = 2131101393;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mediaservices_dialog_view_body_text_size = 2131165940;
        public static final int mediaservices_dialog_view_button_padding = 2131165941;
        public static final int mediaservices_dialog_view_icon_dimension = 2131165942;
        public static final int mediaservices_dialog_view_text_margin_lr = 2131165943;
        public static final int mediaservices_dialog_view_text_margin_top = 2131165944;
        public static final int mediaservices_dialog_view_title_text_size = 2131165945;
        public static final int mediaservices_dialog_view_top_margin = 2131165946;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int mediaservices_ic_archieve = 2131231477;
        public static final int mediaservices_ic_audio = 2131231478;
        public static final int mediaservices_ic_cancel_progress = 2131231479;
        public static final int mediaservices_ic_comment_bubble = 2131231480;
        public static final int mediaservices_ic_document = 2131231481;
        public static final int mediaservices_ic_excel_spreadsheet = 2131231482;
        public static final int mediaservices_ic_executable = 2131231483;
        public static final int mediaservices_ic_figma = 2131231484;
        public static final int mediaservices_ic_gif = 2131231485;
        public static final int mediaservices_ic_google_doc = 2131231486;
        public static final int mediaservices_ic_google_form = 2131231487;
        public static final int mediaservices_ic_google_sheet = 2131231488;
        public static final int mediaservices_ic_google_slide = 2131231489;
        public static final int mediaservices_ic_image = 2131231490;
        public static final int mediaservices_ic_media_type_archive = 2131231491;
        public static final int mediaservices_ic_media_type_audio = 2131231492;
        public static final int mediaservices_ic_media_type_document = 2131231493;
        public static final int mediaservices_ic_media_type_image = 2131231494;
        public static final int mediaservices_ic_media_type_unknown = 2131231495;
        public static final int mediaservices_ic_media_type_video = 2131231496;
        public static final int mediaservices_ic_media_type_warning = 2131231497;
        public static final int mediaservices_ic_pdf_document = 2131231498;
        public static final int mediaservices_ic_placeholder_default = 2131231499;
        public static final int mediaservices_ic_placeholder_link = 2131231500;
        public static final int mediaservices_ic_powerpoint_presentation = 2131231501;
        public static final int mediaservices_ic_presentation = 2131231502;
        public static final int mediaservices_ic_sketch = 2131231503;
        public static final int mediaservices_ic_source_code = 2131231504;
        public static final int mediaservices_ic_spreadsheet = 2131231505;
        public static final int mediaservices_ic_unknown = 2131231506;
        public static final int mediaservices_ic_video = 2131231507;
        public static final int mediaservices_ic_word_document = 2131231508;

        private drawable() {
        }
    }

    public static final class id {
        public static final int normal = 2131297046;
        public static final int ratio16by9 = 2131297137;
        public static final int square = 2131297303;
        public static final int mediaDialogBody = 2131296967;
        public static final int mediaDialogButton1 = 2131296968;
        public static final int mediaDialogButton2 = 2131296969;
        public static final int mediaDialogContainer = 2131296970;
        public static final int mediaDialogIcon = 2131296971;
        public static final int mediaDialogTitle = 2131296972;

        private id() {
        }
    }

    public static final class layout {
        public static final int mediaservices_view_media_dialog = 2131493250;

        private layout() {
        }
    }

    public static final class string {
        public static final int invalid_link = 2131886649;
        public static final int mediaservices_common_action_cancel = 2131886760;
        public static final int mediaservices_common_action_download = 2131886761;
        public static final int mediaservices_common_action_ok = 2131886762;
        public static final int mediaservices_common_action_settings = 2131886763;
        public static final int mediaservices_common_action_share = 2131886764;
        public static final int mediaservices_common_alert_loading = 2131886765;
        public static final int mediaservices_common_alert_loading_failed = 2131886766;
        public static final int mediaservices_common_alert_permission = 2131886767;
        public static final int mediaservices_common_error_loading_data = 2131886768;

        private string() {
        }
    }

    public static final class styleable {
        public static final int MediaImageView_format = 0;
        public static final int[] MediaImageView = new int[]{2130969530};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int paths = 2132082692;

        private xml() {
        }
    }
}
