/*
 * Builds a BiometricPrompt on the given activity, with callbacks delivered to the
 * LocalAuthCallback on the activity's main executor, and starts authentication only when
 * shouldConnect is true.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.authentication.localauth.OpenClassDebug

@OpenClassDebug
class BiometricPromptProvider {

    internal fun showBiometricPrompt(
        fragmentActivity: FragmentActivity,
        biometricPromptConfig: BiometricPrompt.PromptInfo,
        localAuthCallback: LocalAuthCallback,
        shouldConnect: Boolean,
    ) {
        val executor = ContextCompat.getMainExecutor(fragmentActivity)
        val biometricPrompt = BiometricPrompt(
            fragmentActivity,
            executor,
            localAuthCallback,
        )
        // When shouldConnect is false the prompt is still constructed, but no dialog is shown.
        if (shouldConnect) {
            biometricPrompt.authenticate(biometricPromptConfig)
        }
    }
}
