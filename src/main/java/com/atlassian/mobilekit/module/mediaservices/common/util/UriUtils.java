package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.net.Uri;

public class UriUtils {

    /**
     * Http and https uris are remote; file and content uris are local.
     */
    public static boolean isRemoteUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
