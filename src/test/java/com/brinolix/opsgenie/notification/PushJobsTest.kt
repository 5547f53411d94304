/*
 * Checks what the signed-in app does with push messages. JUnit makes a new instance per test, so
 * each test gets its own ApiStandIn server process, a sign-in in @Before and a close in @After.
 * Two tests hand an alert data map to the messaging service and read the posted notification from
 * the shadow NotificationManager. The third requests the main screen and looks the device up on
 * the server. Every check polls through waitFor, which runs the main looper between attempts.
 */
package com.brinolix.opsgenie.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import com.brinolix.opsgenie.OpsGenieApplication
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Push jobs (#5-7) from the app's start, with Alice signed in through the app's login interactor against the stand-in. */
@RunWith(AppTestRunner::class)
class PushJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpsGenieApplication
    /**
     * Must be declared before alertPush: properties initialise in declaration order, and
     * callbackUrl reads server.baseUrl.
     */
    private val server = ApiStandIn()
    private lateinit var account: Account

    /** An alert push as the server sends it (data keys as RemoteMessageRouter reads them). */
    private val alertPush = mapOf(
        "alertId" to "a-1", "message" to "Database CPU above 90%", "reason" to "Create", "sound" to "default",
        "_clientData_customerId" to "cust-acme", "_clientData_customerName" to "acme", "_clientData_userId" to "u-alice",
        "_clientData_group" to "acme", "callbackUrl" to server.baseUrl + "push-callback/p-1",
    )

    @Before
    fun signIn() {
        // run returns the value of blockingGet, so the signed-in Account lands in account; a
        // failed login throws here and fails the test before it starts.
        account = AppUpdatedReceiver().run {
            // Fills the receiver's injected loginWithPasswordOrTokenInteractor field; the receiver
            // is never registered or sent a broadcast.
            app.androidInjector().inject(this) // the login interactor from the app's own graph, as this receiver gets it
            // Region.Sandbox with baseUrl points the app's API calls at the local server process.
            loginWithPasswordOrTokenInteractor.execute(LoginWithPasswordOrTokenInteractor.Params(
                AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD, false, null, Region.Sandbox(server.baseUrl), ActionSource.APPLICATION, null, "local"
            )).blockingGet()
        }
    }

    /**
     * close destroys the Python process and waits up to 5 s for it to end.
     */
    @After
    fun stopServer() = server.close()

    @Test
    fun deliveredAlertPushShowsNotificationWithItsActions() {
        AppTestKit.deliverPush(alertPush)

        val shown = waitFor { alertNotification("a-1") }
        assertEquals("New Alert", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Ack", "Close", "Mute"), shown.actions.map { it.title.toString() })
        // Only a 200 response is read, since reading the body of an error response throws; the
        // body must contain "received".
        waitFor { http("push-callback/p-1").takeIf { it.responseCode == 200 }?.body()?.takeIf { "received" in it } }
    }

    @Test
    fun pressingAckAcknowledgesTheAlertOnTheServer() {
        AppTestKit.deliverPush(alertPush)
        // first throws if the notification has no action titled "Ack".
        val ack = waitFor { alertNotification("a-1") }.actions.first { it.title.toString() == "Ack" }

        ack.actionIntent.send()

        // Its own session with the same credentials, so the check reads the server's state rather
        // than the app's.
        val probe = StandInProbe(server.baseUrl, AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD)
        waitFor { probe.get("mobileApiV2/alert/details?alertId=a-1").takeIf { it.getBoolean("acknowledged") } }
    }

    @Test
    fun deviceIsRegisteredWithItsPushTokenOnStart() {
        app.authenticationDelegate.get().requestMain(account, null, null, true) // as the login screen hands over
        // Each call consumes one started intent and builds that activity; any other class gives
        // null, so polling moves on to the next one.
        waitFor { startNextActivity() as? MainActivity }

        // Tasks.await may not block the main thread, which is the test thread here, so it runs on
        // a separate executor.
        val token = Executors.newSingleThreadExecutor().submit<String> { Tasks.await(FirebaseMessaging.getInstance().token) }.get()
        val device = waitFor { http("push-devices/$token").takeIf { it.responseCode == 200 }?.let { JSONObject(it.body()) } }
        assertEquals("u-alice", device.getString("userId"))
    }

    /**
     * Null until the matching notification is posted, which suits waitFor.
     */
    private fun alertNotification(alertId: String): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { it.extras.getString("alertId") == alertId }

    /** Starts the next activity the app asked for, as Android would. */
    private fun startNextActivity(): Activity? = shadowOf(app).nextStartedActivity?.let { intent ->
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Unlike AppTestKit.waitFor, only null means not yet: a false result returns at once, and
     * exceptions from value propagate.
     */
    private fun <T : Any> waitFor(seconds: Long = 20, value: () -> T?): T {
        // With the default 20 s, end is now plus 20000 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Runs the app's main-thread work and moves the looper clock 50 ms. Without it,
            // nothing the app posts would run, since the test holds that thread.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached within $seconds s")
    }

    private fun http(path: String) = URL(server.baseUrl + path).openConnection(Proxy.NO_PROXY) as HttpURLConnection

    private fun HttpURLConnection.body() = inputStream.bufferedReader().use { it.readText() }
}
