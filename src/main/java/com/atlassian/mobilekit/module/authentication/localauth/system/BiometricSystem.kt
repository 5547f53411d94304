/*
 * Reports whether the device can authenticate with weak-class biometrics; any BiometricManager
 * status other than BIOMETRIC_SUCCESS counts as not set up.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

class BiometricSystem(
    application: Application,
) {
    private val biometricManager: BiometricManager = BiometricManager.from(application)

    fun isSetup(): Boolean {
        return biometricManager.canAuthenticate(BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }
}
