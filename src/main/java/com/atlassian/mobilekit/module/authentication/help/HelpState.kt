package com.atlassian.mobilekit.module.authentication.help

/**
 * Login attempts counted towards showing the help prompt.
 */
interface HelpState {
    var loginAttempts: Int
    var loginTryStartTime: Long?
}
