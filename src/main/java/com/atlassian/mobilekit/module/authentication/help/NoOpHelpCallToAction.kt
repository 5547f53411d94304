/*
 * Each callback does nothing, so login events never lead to a help prompt.
 */
package com.atlassian.mobilekit.module.authentication.help

/**
 * Never offers help.
 */
internal class NoOpHelpCallToAction : HelpCallToAction {
    override fun onErrorAcknowledged() {}
    override fun onNewLoginScreen() {}
    override fun onLoginCancelled() {}
    override fun onLoginSuccess() {}
}
