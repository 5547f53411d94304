package com.atlassian.mobilekit.module.authentication

/** Logout status.*/
enum class LogoutStatus {
    /** User successfully logged out.*/
    LOGOUT_SUCCESS,

    /**
     * No stored account matched the one to log out.
     */
    ERR_LOGOUT_NO_SUCH_ACCOUNT,

    /** Something went wrong during the removal of the account.*/
    ERR_LOGOUT_REMOVAL_FAILED
}
