@file:JvmName("PermissionLauncherKt")

package com.atlassian.mobilekit.fabric.consent

import android.app.Activity

/**
 * Launches a permission request for the given activity, permissions and request code.
 */
typealias PermissionLauncher = (Activity, Array<String>, Int) -> Unit
