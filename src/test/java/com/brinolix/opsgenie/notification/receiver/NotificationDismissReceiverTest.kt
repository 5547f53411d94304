package com.brinolix.opsgenie.notification.receiver

import android.app.NotificationManager
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DevEnvironmentSegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A notification swiped away (its delete intent, #7): the app only records it for analytics. Alone in its class: the
 * analytics library keeps its clients in statics, which later tests of the same class would share.
 */
@RunWith(AppTestRunner::class)
class NotificationDismissReceiverTest {

    @Test
    fun swipingANotificationAwayIsRecordedForAnalytics() {
        val events = CopyOnWriteArrayList<String>()
        DevEnvironmentSegment.addListener(object : ISegment { // a listener of the analytics library's local environment (the app's segment_environment)
            override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, *>) { events += eventName }
            override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, *>) = Unit
            override fun getIdentifiers() = null
        })
        AppTestKit.deliverPush(mapOf("alertId" to "a-1", "message" to "Database CPU above 90%", "reason" to "Create", "_clientData_customerId" to "cust-acme",
            "_clientData_customerName" to "acme", "_clientData_userId" to "u-alice", "_clientData_group" to "acme"))
        val shown = waitFor("the notification") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { it.deleteIntent != null } } // not the group summary posted beside it

        shown.deleteIntent.send()

        waitFor("the dismissal tracked") { "notification dismissed" in events }
    }
}
