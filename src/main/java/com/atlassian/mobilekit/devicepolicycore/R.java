package com.atlassian.mobilekit.devicepolicycore;

public final class R {
    private R() {}

    public static final class string {
        public static final int devicepolicycore_login_account_restriction_description = 2131886553;
        public static final int devicepolicycore_login_account_restriction_title = 2131886554;
        public static final int devicepolicycore_version = 2131886555;

        private string() {}
    }

    public static final class xml {
        public static final int devicepolicycore_app_restrictions = 2132082688;

        private xml() {}
    }
}
