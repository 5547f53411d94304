/*
 * Turns a LocalAuthPromptInfo of string resource ids into an androidx BiometricPrompt.PromptInfo,
 * resolving each id through the Application context. The injected BiometricSystem is only read by
 * build(), to decide whether the prompt may fall back to the device credential.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import javax.inject.Inject

/**
 * Builds prompt info using [localPromptInfo]
 * On Android Q, when biometrics are set up, only biometric authenticators are allowed
 * and a cancel negative button is shown instead of the device credential option
 */
internal class LocalBiometricPromptInfo(
    private val context: Application,
    private val localPromptInfo: LocalAuthPromptInfo,
    private val buildInfo: BuildInfo = DefaultBuildInfo()
) {

    @Inject
    internal lateinit var biometricSystem: BiometricSystem

    /**
     * Injection must happen here, before any build() call reads biometricSystem.
     */
    init {
        LocalAuthDependencyContainer.component.inject(this)
    }

    @Suppress("DEPRECATION")
    fun build(): BiometricPrompt.PromptInfo {
        // By default either a weak biometric or the device PIN, pattern or password may satisfy
        // the prompt, so no negative button is set.
        var biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(localPromptInfo.title))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL)

        // Subtitle and description are optional and are left unset when their resource id is null.
        localPromptInfo.subtitle?.run {
            biometricPromptInfo.setSubtitle(context.getString(this))
        }
        localPromptInfo.description?.run {
            biometricPromptInfo = biometricPromptInfo.setDescription(context.getString(this))
        }
        // The androidx builder requires negative button text once DEVICE_CREDENTIAL is dropped, so
        // both changes are made together.
        if (buildInfo.androidVersion == 29 && biometricSystem.isSetup()) {
            biometricPromptInfo = biometricPromptInfo
                .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                ).setNegativeButtonText(context.getString(android.R.string.cancel))
        }
        return biometricPromptInfo.build()
    }
}
