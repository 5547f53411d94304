/*
 * Holds at most one LogoutDelegate: registering replaces any earlier one, and the getter returns
 * null until something registers.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.module.user.LogoutDelegate

class DeviceComplianceLogoutLocator {

    private var mLogoutListener: LogoutDelegate? = null

    val logoutListener get() = mLogoutListener

    fun registerLogoutListener(logoutListener: LogoutDelegate) {
        this.mLogoutListener = logoutListener
    }
}
