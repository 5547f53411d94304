/*
 * Keeps the reporter's last integrity value and the time it was saved in private
 * SharedPreferences.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context
import android.content.SharedPreferences

// Persists the last reported device integrity state and the time of that check
open class DeviceIntegrityStore(context: Context) {
    internal val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Both keys are written in one edit, so the stored time is always the moment this value was
     * saved; apply() writes asynchronously.
     */
    internal fun saveSecurityInfo(isSecure: Int) {
        prefs.edit()
            .putInt(KEY_LAST_IS_SECURE, isSecure)
            .putLong(KEY_LAST_INTEGRITY_CHECK_TIME, System.currentTimeMillis())
            .apply()
    }

    /**
     * Returns -1 when nothing is stored, which matches neither 0 nor 1.
     */
    internal open fun getLastSecurityInfo(): Int = prefs.getInt(KEY_LAST_IS_SECURE, -1)
    internal open fun getLastCheckTime(): Long = prefs.getLong(KEY_LAST_INTEGRITY_CHECK_TIME, -1)

    companion object {
        const val PREFS_NAME = "com.atlassian.mobilekit.module.authentication.deviceintegrity"
        const val KEY_LAST_INTEGRITY_CHECK_TIME = "KEY_LAST_INTEGRITY_CHECK_TIME"
        const val KEY_LAST_IS_SECURE = "KEY_LAST_IS_SECURE"
    }
}
