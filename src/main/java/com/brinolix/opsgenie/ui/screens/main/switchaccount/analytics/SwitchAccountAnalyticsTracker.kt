/*
 * Declares the switch-account modal's analytics events: screen shown, account clicked and switch
 * failed.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics

interface SwitchAccountAnalyticsTracker {

    fun switchAccountModal()

    fun clickedAccount(customerId: String)

    fun failedSwitchAccount(throwable: Throwable)
}
