/*
 * Reports whether the device is secured by a lock credential through
 * KeyguardManager.isDeviceSecure; if the keyguard service is missing, the result is false.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

class KeyGuardSystem(
    application: Application,
) {
    private val keyguardManager = application.getSystemService(Context.KEYGUARD_SERVICE)

    fun isSetup(): Boolean {
        (keyguardManager as KeyguardManager?)?.let {
            return it.isDeviceSecure
        }
        return false
    }
}
