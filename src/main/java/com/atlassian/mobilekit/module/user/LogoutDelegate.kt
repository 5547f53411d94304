package com.atlassian.mobilekit.module.user

/**
 * Implemented by the host's account layer, so a library can ask for every signed-in account to be
 * logged out.
 */
interface LogoutDelegate {
    fun requestAllAccountsLogout(reason: String)
}
