package com.atlassian.mobilekit.module.atlaskit.compose;

public final class R {

    private R(){}

    public static final class drawable {
        private drawable(){}
        
        public static final int ads_avatar_placeholder = 0x7f0800a5;
        public static final int ads_avatar_placeholder_dark = 0x7f0800a6;
        public static final int ads_avatar_presence_busy = 0x7f0800a7;
        public static final int ads_avatar_presence_busy_dark = 0x7f0800a8;
        public static final int ads_avatar_presence_focus = 0x7f0800a9;
        public static final int ads_avatar_presence_focus_dark = 0x7f0800aa;
        public static final int ads_avatar_presence_offline = 0x7f0800ab;
        public static final int ads_avatar_presence_offline_dark = 0x7f0800ac;
        public static final int ads_avatar_presence_online = 0x7f0800ad;
        public static final int ads_avatar_presence_online_dark = 0x7f0800ae;
        public static final int ads_avatar_status_approved = 0x7f0800af;
        public static final int ads_avatar_status_approved_dark = 0x7f0800b0;
        public static final int ads_avatar_status_declined = 0x7f0800b1;
        public static final int ads_avatar_status_declined_dark = 0x7f0800b2;
        public static final int ads_avatar_status_locked = 0x7f0800b3;
        public static final int ads_avatar_status_locked_dark = 0x7f0800b4;
    }

    public static final class string {
        private string(){}
        
        public static final int ads_delete_icon = 0x7f120039;
    }
}
