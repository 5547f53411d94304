package com.atlassian.mobilekit.devicepolicy;

public final class R {
    private R() {}

    public static final class string {
        public static final int devicepolicy_version = 2131886552;

        private string() {}
    }
}
