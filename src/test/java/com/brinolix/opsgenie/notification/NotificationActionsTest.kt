package com.brinolix.opsgenie.notification

import android.app.Notification
import android.app.NotificationManager
import android.media.AudioManager
import com.brinolix.opsgenie.OpsGenieApplication
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The other notification buttons (#7: Close, Mute, the reminder's Dismiss, the volume notice's revert) and the volume
 * override's timed revert, from the app's start with Alice signed in through the app's login against the stand-in; each
 * button is pressed as the system sends its intent.
 */
@RunWith(AppTestRunner::class)
class NotificationActionsTest {
    private val app = RuntimeEnvironment.getApplication() as OpsGenieApplication
    private val server = ApiStandIn()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val audio = app.getSystemService(AudioManager::class.java)

    @Before
    fun signInAlice() {
        AppTestKit.signIn(server) // as the login screen does; the main screen it asks for is not run yet
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun pressingCloseClosesTheAlertOnTheServer() {
        AppTestKit.deliverPush(alertPush("a-1"))
        press("a-1", "Close")

        val probe = StandInProbe(server.baseUrl, AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD)
        waitFor("a-1 closed") { probe.get("mobileApiV2/alert/details?alertId=a-1").getString("status") == "closed" }
    }

    @Test
    fun pressingMuteMutesTheUsersNotificationsOnTheServer() {
        AppTestKit.deliverPush(alertPush("a-1"))
        press("a-1", "Mute")

        val probe = StandInProbe(server.baseUrl, AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD)
        waitFor("Alice muted") { probe.get("mobileApiV2/user/isUserMuted").getBoolean("isMuted") }
    }

    @Test
    fun dismissingTheReminderDropsTheActionsWaitingForSignIn() {
        AppTestKit.deliverPush(alertPush("a-2", "u-bob"))
        press("a-2", "Mute") // Bob is not signed in on this device: his mute waits
        AppTestKit.launch<MainActivity>(AppTestKit.startedActivity(MainActivity::class.java)) // Alice's main screen looks at the waiting actions
        val reminder = waitFor("the reminder") { notifications.allNotifications.firstOrNull { it.title() == "Actions Awaiting" } }

        reminder.actions.first { it.title.toString() == "Dismiss" }.actionIntent.send()
        waitFor("the reminder gone") { notifications.allNotifications.none { it.title() == "Actions Awaiting" } }

        AppTestKit.signIn(server, AppTestKit.BOB, AppTestKit.BOB_PASSWORD) // Bob signs in; an action of his now runs after anything still waiting
        AppTestKit.deliverPush(alertPush("a-4", "u-bob"))
        press("a-4", "Ack")
        val bob = StandInProbe(server.baseUrl, AppTestKit.BOB, AppTestKit.BOB_PASSWORD)
        waitFor("a-4 acked") { bob.get("mobileApiV2/alert/details?alertId=a-4").getBoolean("acknowledged") }
        assertFalse(bob.get("mobileApiV2/user/isUserMuted").getBoolean("isMuted"))
    }

    @Test
    fun theVolumeOverrideIsRevertedByTappingItsNoticeOrAfterItsTime() {
        overrideVolume()
        AppTestKit.deliverPush(alertPush("a-1"))
        val notice = waitFor("the volume notice") { volumeNotice() }
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION))

        notice.contentIntent.send()
        await("the volume reverted by the tap") { audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 2 && volumeNotice() == null }

        // the next override is reverted by SoundLevelResetWorker once its 15 s are up (WorkManager's real clock; its timer runs on the main looper)
        AppTestKit.deliverPush(alertPush("a-2"))
        await("the volume notice") { volumeNotice() }
        await("the volume reverted by the worker", seconds = 25, clockStep = 50) { audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 2 && volumeNotice() == null }
    }

    private fun volumeNotice() = notifications.allNotifications.firstOrNull { it.title() == "Volume Changed" }

    /** Waits for the app's work, moving the main looper's clock on by [clockStep] ms a round (AppTestKit.waitFor always moves it 50). */
    private fun <T : Any> await(what: String, seconds: Long = 10, clockStep: Long = 0, block: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(clockStep, TimeUnit.MILLISECONDS)
            block()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The user lets the app override the volume (and gives it Do Not Disturb access), with the notification volume at 2. */
    private fun overrideVolume() {
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 2, 0)
        notifications.setNotificationPolicyAccessGranted(true)
        val prefs = AppTestKit.fromApp<DevicePreferencesRepository>()
        prefs.putDeviceNotificationPreferences(prefs.getDeviceNotificationPreferences().copy(
            notificationVolume = audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), isOverwriteVolumeEnabled = true, isVolumeChangedNotificationEnabled = true,
        ))
    }

    /** An alert push as the server sends it to [userId] of acme. */
    private fun alertPush(alertId: String, userId: String = "u-alice") = mapOf(
        "alertId" to alertId, "message" to "Alert $alertId", "reason" to "Create", "sound" to "default",
        "_clientData_customerId" to "cust-acme", "_clientData_customerName" to "acme", "_clientData_userId" to userId, "_clientData_group" to "acme",
    )

    private fun notificationOf(alertId: String) = waitFor("the notification of $alertId") {
        notifications.allNotifications.firstOrNull { it.extras.getString("alertId") == alertId }
    }

    private fun press(alertId: String, button: String) = notificationOf(alertId).actions.first { it.title.toString() == button }.actionIntent.send()

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
}
