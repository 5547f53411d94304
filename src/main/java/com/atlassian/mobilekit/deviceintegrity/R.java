package com.atlassian.mobilekit.deviceintegrity;

@SuppressWarnings("WeakerAccess")
public final class R {

    private R() {
        // No instantiation
    }

    @SuppressWarnings("unused")
    public static final class string {
        public static final int deviceintegrity_version = 2131886551;

        private string() {
            // No instantiation
        }
    }
}
