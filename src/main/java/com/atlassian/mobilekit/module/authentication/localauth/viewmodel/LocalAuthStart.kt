/*
 * Step that tells the UI to show a biometric prompt with this callback and prompt info, and
 * whether to connect.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import androidx.biometric.BiometricPrompt

import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

internal data class LocalAuthStart(
    val authCallback: LocalAuthCallback,
    val promptInfo: BiometricPrompt.PromptInfo,
    val shouldConnect: Boolean
) : LocalAuthStep()
