/*
 * Hands every broadcast it receives to the router, after first filling in its injected field.
 */
package com.brinolix.opsgenie.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinolix.opsgenie.notification.router.NotificationActionRouter
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import javax.inject.Inject

class NotificationActionReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notificationActionRouter: NotificationActionRouter

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection must run before the lateinit router is read, or that access throws.
        injectUnauthenticated(context)
        notificationActionRouter.processReceivedContent(intent)
    }
}
