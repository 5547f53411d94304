/*
 * Compares the running device's SDK level with a given API level, with inclusive (isAtLeast,
 * isAtMost) and strict (isLessThan, isGreaterThan) bounds. The @Inject constructor lets a
 * dependency injector supply instances.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.os.Build;

import javax.inject.Inject;

public class VersionUtils {

    @Inject
    public VersionUtils() {
    }

    public boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public boolean isAtMost(int apiLevel) {
        return Build.VERSION.SDK_INT <= apiLevel;
    }

    public boolean isLessThan(int apiLevel) {
        return Build.VERSION.SDK_INT < apiLevel;
    }

    public boolean isGreaterThan(int apiLevel) {
        return Build.VERSION.SDK_INT > apiLevel;
    }
}
