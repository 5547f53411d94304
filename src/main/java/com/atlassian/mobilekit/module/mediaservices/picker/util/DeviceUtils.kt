/*
 * Camera check that counts a camera facing either way, or an external one.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.util

import android.content.Context
import android.content.pm.PackageManager

object DeviceUtils {
    fun deviceHasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
