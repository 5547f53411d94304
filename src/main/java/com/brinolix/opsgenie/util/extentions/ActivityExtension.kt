/*
 * Adds Activity helpers: one checks the launch intent for the launched-from-history flag, and the
 * other requests a light status bar only outside night mode.
 */
package com.brinolix.opsgenie.util.extentions

import android.app.Activity
import android.content.Intent
import com.brinolix.opsgenie.base.util.extentions.isNightModeActive
import com.brinolix.opsgenie.util.WindowUtil

fun Activity.wasLaunchedFromRecents(): Boolean {
    return (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

fun Activity.updateStatusBar(isLight: Boolean) {
    WindowUtil.updateStatusBar(
        window?.decorView,
        !this.isNightModeActive() and isLight)
}
