package com.atlassian.mobilekit.module.authentication.help

/**
 * Offers help to a user who keeps failing to log in; told about each login outcome.
 */
interface HelpCallToAction {
    fun onErrorAcknowledged()
    fun onNewLoginScreen()
    fun onLoginCancelled()
    fun onLoginSuccess()
}
