/*
 * Records a dismissal in analytics for each broadcast it receives; the intent's contents are never
 * read.
 */
package com.brinolix.opsgenie.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import javax.inject.Inject

class NotificationDismissReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationAnalyticsTracker: NotificationAnalyticsTracker

    override fun onReceive(context: Context, intent: Intent?) {
        // Fills the lateinit tracker; reading it before this would throw.
        injectUnauthenticated(context)
        notificationAnalyticsTracker.dismissedNotification()
    }
}
