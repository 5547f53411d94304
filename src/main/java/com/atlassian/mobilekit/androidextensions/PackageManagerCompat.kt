/*
 * Package info is fetched through the flags-object API on newer platforms and the deprecated
 * int-flags overload otherwise.
 */
package com.atlassian.mobilekit.androidextensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageManagerCompat {
    fun getPackageInfo(context: Context, packageName: String, flags: Int): PackageInfo {
        val packageManager = context.packageManager
        // TIRAMISU is API 33; the newer call needs flags widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(
                packageName,
                flags
            )
        }
    }
}
