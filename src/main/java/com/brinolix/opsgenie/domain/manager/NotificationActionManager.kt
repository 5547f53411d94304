/*
 * Declares offer for handing over notification actions and processActionQueue for running them for
 * an account. It also declares a callback for the session-timeout notification handler's output.
 */
package com.brinolix.opsgenie.domain.manager

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationHandler
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.notification.NotificationAction

interface NotificationActionManager {
    fun offer(action: NotificationAction)
    fun processActionQueue(account: Account)
    fun onSessionTimeoutNotificationHandlerResult(result: SessionTimeoutNotificationHandler.Output)
}
