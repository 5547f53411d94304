package com.atlassian.mobilekit.devicecompliance;

public final class R {
    private R() {
    }
    public static final class drawable {
        private drawable() {
        }
        public static final int devicecompliance_app_locked = 2131231286;
    }
    public static final class string {
        private string() {
        }
        public static final int devicecompliance_bad_storage_desc = 2131886510;
        public static final int devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_message = 2131886511;
        public static final int devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_title = 2131886512;
        public static final int devicecompliance_block_compromised_device_message = 2131886513;
        public static final int devicecompliance_block_compromised_device_title = 2131886514;
        public static final int devicecompliance_encryption_button_text = 2131886515;
        public static final int devicecompliance_encryption_locked_desc = 2131886516;
        public static final int devicecompliance_encryption_locked_title = 2131886517;
        public static final int devicecompliance_encryption_secure_startup_locked_desc = 2131886518;
        public static final int devicecompliance_encryption_secure_startup_locked_title = 2131886519;
        public static final int devicecompliance_encryption_unsupported_locked_desc = 2131886520;
        public static final int devicecompliance_encryption_unsupported_locked_title = 2131886521;
        public static final int devicecompliance_error_msg_fetch_policy = 2131886522;
        public static final int devicecompliance_error_msg_store_policy = 2131886523;
        public static final int devicecompliance_error_msg_unexpected = 2131886524;
        public static final int devicecompliance_error_title_fetch_policy = 2131886525;
        public static final int devicecompliance_error_title_store_policy = 2131886526;
        public static final int devicecompliance_error_title_unexpected = 2131886527;
        public static final int devicecompliance_full_app_experience_button_text = 2131886528;
        public static final int devicecompliance_full_app_experience_message = 2131886529;
        public static final int devicecompliance_full_app_experience_title = 2131886530;
        public static final int devicecompliance_launch_settings_failed_desc = 2131886531;
        public static final int devicecompliance_localauth_locked_desc = 2131886532;
        public static final int devicecompliance_localauth_locked_title = 2131886533;
        public static final int devicecompliance_localauth_set_up_screen_lock = 2131886534;
        public static final int devicecompliance_lock_icon_cd = 2131886535;
        public static final int devicecompliance_locked_title = 2131886536;
        public static final int devicecompliance_logout_button_text = 2131886537;
        public static final int devicecompliance_logout_progress_dialog_text = 2131886538;
        public static final int devicecompliance_min_os_version_desc = 2131886539;
        public static final int devicecompliance_min_os_version_desc_cd = 2131886540;
        public static final int devicecompliance_min_os_version_title = 2131886541;
        public static final int devicecompliance_no_play_store_installed = 2131886542;
        public static final int devicecompliance_open_settings_button_text = 2131886543;
        public static final int devicecompliance_policy_verification_required_title = 2131886544;
        public static final int devicecompliance_product_logo_cd = 2131886545;
        public static final int devicecompliance_progress_dialog_text = 2131886546;
        public static final int devicecompliance_progress_dialog_update_text = 2131886547;
        public static final int devicecompliance_stale_policy_desc = 2131886548;
        public static final int devicecompliance_verify_policy_button_text = 2131886549;
        public static final int devicecompliance_version = 2131886550;
    }
    public static final class style {
        private style() {
        }
        public static final int DeviceCompliance_Theme = 2131951997;
    }
}
