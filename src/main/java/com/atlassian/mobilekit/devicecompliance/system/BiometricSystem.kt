/*
 * Reports whether the device can authenticate with a strong or weak biometric through the AndroidX
 * BiometricManager.
 */
package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

class BiometricSystem(application: Application) {
    private val biometricManager = BiometricManager.from(application)

    /**
     * Any other status, such as no enrolled biometrics or no hardware, yields false.
     */
    fun isSetup(): Boolean =
        biometricManager.canAuthenticate(
            BIOMETRIC_STRONG or
                BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
}
