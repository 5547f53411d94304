package com.atlassian.mobilekit.module.analytics.atlassian;

public final class R {
    private R() {}

    public static final class string {
        public static final int gas_url = 2131886610;
        public static final int analytics_app_name = 2131886150;
        public static final int segment_environment = 2131886944;

        private string() {}
    }

    public static final class bool {
        public static final int use_stargate = 2131034123;

        private bool() {}
    }
}
