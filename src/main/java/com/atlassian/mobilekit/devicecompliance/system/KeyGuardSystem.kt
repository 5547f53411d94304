/*
 * Checks whether the device is secured with a PIN, pattern or password through the keyguard system
 * service.
 */
package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

class KeyGuardSystem(application: Application) {
    private var keyguardManager: Any? = application.getSystemService(Context.KEYGUARD_SERVICE)

    fun isSetup(): Boolean {
        // A local copy lets the null check hold for the mutable field; no service means false.
        val keyguardManager = this.keyguardManager
        if (keyguardManager != null) {
            return (keyguardManager as KeyguardManager).isDeviceSecure
        }
        return false
    }
}
