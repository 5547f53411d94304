/*
 * Static hook that receives exceptions; its body is empty, so calls have no effect.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

public class DebugUtils {

    private static final String TAG = "DebugUtils";

    public static void printExceptionStackTrace(Exception exception) {
    }
}
