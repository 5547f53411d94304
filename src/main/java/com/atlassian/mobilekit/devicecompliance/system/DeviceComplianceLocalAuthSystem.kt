/*
 * Local authentication counts as set up when biometrics or a secure keyguard is available.
 */
package com.atlassian.mobilekit.devicecompliance.system

class DeviceComplianceLocalAuthSystem(
    private val biometricSystem: BiometricSystem,
    private val keyGuardSystem: KeyGuardSystem
) {
    fun isSetup(): Boolean =
        biometricSystem.isSetup() || keyGuardSystem.isSetup()
}
