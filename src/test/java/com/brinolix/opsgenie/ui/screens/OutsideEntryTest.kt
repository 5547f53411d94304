/*
 * Checks that the app reaches an alert's detail screen when it is entered from outside. Three
 * routes are covered: a notification-tap intent built by hand, a notification posted from a raw
 * push map, and browsable web links resolved against the app's manifest. Each test runs inside
 * withStandIn, signs in, starts MainActivity and then drives a handler activity with Robolectric.
 * assertAlertDetailOpens then launches the MainActivity the handler started and reads the alert
 * message from the detail view model, so it must run after the handler.
 */
package com.brinolix.opsgenie.ui.screens

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.NotificationReason
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.putNotificationMetadata
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.BOB
import com.brinolix.opsgenie.testing.AppTestKit.BOB_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.child
import com.brinolix.opsgenie.testing.AppTestKit.deliverPush
import com.brinolix.opsgenie.testing.AppTestKit.launch
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.brinolix.opsgenie.testing.AppTestRunner

/** Screens opened from outside the app: a notification tap and a web link. */
@RunWith(AppTestRunner::class)
class OutsideEntryTest {

    /**
     * Launches MainActivity from the intent that startedActivity returns and waits for
     * AlertDetailFragment. It then polls the child info fragment's view model until an alert is
     * loaded. The expected message shows which seeded alert was opened.
     */
    private fun assertAlertDetailOpens(message: String) {
        val detail = launch<MainActivity>(startedActivity(MainActivity::class.java)).shown<AlertDetailFragment>()
        val info = child<AlertDetailInfoFragment>(detail)
        assertEquals(message, waitFor("the alert") { info.viewModel.state().value.alert }.message)
    }

    @Test
    fun notificationTapOpensTheAlertDetail() = withStandIn { standIn ->
        val account = signIn(standIn, BOB, BOB_PASSWORD)
        startedActivity(MainActivity::class.java)
        val tap = Intent(app, PushNavigationHandlerActivity::class.java).apply {
            // The customer identifier is built from the signed-in account, so the payload points
            // at an alert of the current user and customer.
            val customer = CustomerIdentifier(account.userId, account.customer.id, account.customer.name)
            val payload = PushNotificationPayload.AlertPayload(AlertNotification.withId("a-1"), customer, null, "alerts", NotificationReason.CreateAlert)
            // putNotificationMetadata puts id 7, the AlertDetails navigation action and the alert
            // payload into the intent's extras, as a tapped notification would carry them.
            putNotificationMetadata(7, NotificationActionType.Navigation.AlertDetails, payload, false)
        }

        // setup() runs the handler through create, start and resume, so its routing happens before
        // the assertions below.
        val handler = Robolectric.buildActivity(PushNavigationHandlerActivity::class.java, tap).setup().get()

        // The handler finishes itself after routing; the alert detail comes up in MainActivity
        // instead.
        assertTrue(handler.isFinishing)
        assertAlertDetailOpens("Database CPU above 90%")
    }

    @Test
    fun tappingTheMassNotificationOfAServiceOpensTheApp() = withStandIn { standIn ->
        signIn(standIn)
        startedActivity(MainActivity::class.java)
        // The _clientData_ keys carry the customer and user the push is for. The reason,
        // massSource and serviceId keys describe a mass notification fired for one service.
        deliverPush(mapOf(
            "reason" to "massFiredEvent", "message" to "Checkout degraded", "massSource" to "Service", "serviceId" to "svc-checkout",
            "_clientData_customerId" to "cust-acme", "_clientData_customerName" to "acme", "_clientData_userId" to "u-alice", "_clientData_group" to "acme",
        ))
        // Polls the shadow NotificationManager until a posted notification's text equals the
        // pushed message; waitFor hands back that notification.
        val shown = waitFor("the mass notification") {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Checkout degraded" }
        }

        // Sending the content intent is what a user's tap does. The test only requires that
        // PushNavigationHandlerActivity and then MainActivity are started from it.
        shown.contentIntent.send()
        launch<PushNavigationHandlerActivity>(startedActivity(PushNavigationHandlerActivity::class.java))

        launch<MainActivity>(startedActivity(MainActivity::class.java))
    }

    @Test
    fun webLinkWithOnlyTheQualifierOpensTheAlertOfTheCurrentAccountAndNoOtherLinkIsTaken() = withStandIn { standIn ->
        signIn(standIn)
        startedActivity(MainActivity::class.java)
        // This link names alert a-4 by id and no customer, so it is opened for the account that is
        // signed in now.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.test/alert/detail/id/a-4")).addCategory(Intent.CATEGORY_BROWSABLE)
        val privacy = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/privacy")).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity returns null, so no activity of the app claims the privacy page link;
        // the intent filter takes only alert links.
        assertNull(app.packageManager.resolveActivity(privacy, 0))

        Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, link).setup()

        assertAlertDetailOpens("TLS certificate expires in 5 days")
    }

    @Test
    fun webLinkOpensTheAlertDetailByTinyIdOfTheLinkedCustomer() = withStandIn { standIn ->
        signIn(standIn, BOB, BOB_PASSWORD)
        startedActivity(MainActivity::class.java)
        // The tiny form carries the customer (acme) and a tiny id (2) instead of an alert id.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.example.test/alert/detail/tiny/acme/2"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest routes this link to DeepLinkHandlerActivity before the activity
        // is driven directly.
        assertEquals(DeepLinkHandlerActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, link).setup()

        assertAlertDetailOpens("API latency p99 over 2s")
    }
}
