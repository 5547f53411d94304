package com.atlassian.mobilekit.apptrust;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int apptrust_version = 2131886167;
    }
}
