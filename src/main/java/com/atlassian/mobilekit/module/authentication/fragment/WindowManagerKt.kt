@file:JvmName("WindowManagerKt")

package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context

/**
 * Checks whether this device is a Surface Duo
 *
 * @return true if this is a Surface Duo
 */
fun Context.isSurfaceDuo() = packageManager.hasSystemFeature("com.microsoft.device.display.displaymask")
