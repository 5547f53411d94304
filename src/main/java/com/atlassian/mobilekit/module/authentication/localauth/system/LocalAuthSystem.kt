package com.atlassian.mobilekit.module.authentication.localauth.system

/**
 * Represents the local authentication system of the device
 */
internal class LocalAuthSystem(private val biometricSystem: BiometricSystem, private val keyGuardSystem: KeyGuardSystem) {
    /**
     * True when either biometrics or a device credential is set up.
     */
    fun isSetup(): Boolean {
        return biometricSystem.isSetup() || keyGuardSystem.isSetup()
    }
}
