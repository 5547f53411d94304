/*
 * Exercises the My Profile screens against the shared ApiStandIn. Each test opens a screen in a
 * SignedInApp and takes its view model from the screen's own factory. It drives the screen by
 * view-model calls or by real touches, then polls with waitFor until the view-model state and the
 * server JSON read through app.probe agree with the change. Several tests depend on seeded server
 * state, such as which switches start disabled and which forwardings and time ranges already
 * exist. The companion's touch helper sends a down and an up event through the window so that
 * click handling runs as it does for a finger.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.app.DatePickerDialog
import android.app.NotificationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodItem
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingType
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRuleItem
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundsRemoteSoundViewHolder
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursItem
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursViewModel
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.brinolix.opsgenie.testing.AppTestRunner
import java.util.Date

@RunWith(AppTestRunner::class)
class MyProfileTest {
    companion object {
        /**
         * Created in start and closed in stop, so all tests in the class share it.
         */
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()

        /** A finger's tap on the middle of [view], delivered to its window as the screen does. */
        fun touch(view: View) {
            // getLocationInWindow fills the array with the view's left and top in window
            // coordinates, and half the size is added to reach the centre. For example, a view at
            // (40, 300) that is 200 by 48 gives (140, 324). A view not yet laid out has zero size,
            // so callers first wait for a non-zero width or height.
            val at = IntArray(2).also(view::getLocationInWindow)
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            // Both events share this down time, so they form one gesture; the event time is read
            // afresh for each event.
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // The events go to the root view rather than to the view itself, so the hierarchy
                // routes them by position, as a real tap is routed; the final 0 is the meta state.
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            }
            SignedInApp.idle()
        }
    }

    @Test
    fun profileHubShowsMeAndOpensMyNotificationSettings() {
        val app = SignedInApp(standIn)
        val screen = app.open(MyProfileFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[MyProfileViewModel::class.java]
        // An empty list is treated as not loaded yet, so waitFor goes on polling.
        val items = waitFor("the profile items") { vm.items.value?.takeIf { it.isNotEmpty() } }

        val profile = items.filterIsInstance<MyProfileItem.Profile>().single()
        // Comparing pairs checks the name and the company in a single assertion.
        assertEquals("Alice Archer" to "acme", profile.fullName to profile.company)
        assertTrue(items.any { it is MyProfileItem.Forwardings } && items.any { it is MyProfileItem.QuietHours })
        // The click is shown to work only by the contact methods screen ending up on top and
        // resumed.
        items.filterIsInstance<MyProfileItem.NotificationSettings>().single().onClickContactMethods()
        waitFor("the contact methods screen") { (app.top() as? ContactMethodsFragment)?.isResumed }
    }

    @Test
    fun contactMethodsAreListedAndEnabledOrDisabledOnTheServer() {
        val app = SignedInApp(standIn)
        val screen = app.open(ContactMethodsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[ContactMethodsViewModel::class.java]
        // Waits for a Success list with at least one switch and no switch showing progress, so a
        // toggle still in flight is never read with its old value.
        fun switches() = waitFor("the contact methods") {
            (vm.items.value as? Result.Success)?.data?.filterIsInstance<ContactMethodItem.Switch>()?.takeIf { it.isNotEmpty() && it.none { s -> s.isProgressVisible } }
        }
        // Flattens the destinations of every group and requires exactly one with that id; single
        // throws if there are none or more than one.
        fun serverEnabled(id: String) = app.probe.get("mobileApiV2/user/listDestinationsAndRules").getJSONArray("destinationGroups").objects()
            .flatMap { it.getJSONArray("destinations").objects() }.single { it.getString("id") == id }.getBoolean("enabled")

        assertTrue(switches().map { it.id }.containsAll(listOf("cm-alice-email", "cm-alice-sms", "cm-alice-voice")))
        // Voice is seeded as disabled. One click must enable it on the server and in the refreshed
        // switch, and the second click disables it again.
        switches().single { it.id == "cm-alice-voice" }.also { assertTrue(!it.isEnabled) }.onClick()
        waitFor("voice enabled on the server") { serverEnabled("cm-alice-voice") }
        assertTrue(switches().single { it.id == "cm-alice-voice" }.isEnabled)
        switches().single { it.id == "cm-alice-voice" }.onClick()
        waitFor("voice disabled on the server") { !serverEnabled("cm-alice-voice") }
    }

    @Test
    fun notificationRulesAndTheirStepsAreSwitchedOnTheServer() {
        val app = SignedInApp(standIn)
        val screen = app.open(NotificationRulesFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[NotificationRulesViewModel::class.java]
        // As with the contact methods, a Preference still showing progress makes the list count as
        // not settled.
        fun items() = waitFor("the notification rules") {
            (vm.items.value as? Result.Success)?.data?.takeIf { list -> list.isNotEmpty() && list.none { it is NotificationRuleItem.Preference && it.isProgressVisible } }
        }
        fun serverRule(id: String) = app.probe.get("mobileApiV2/user/listDestinationsAndRules").getJSONArray("preferences").objects().single { it.getString("id") == id }

        // The schedule rule starts disabled, so one click must turn it on.
        items().filterIsInstance<NotificationRuleItem.Preference>().single { it.id == "nr-alice-schedule" }.also { assertTrue(!it.isEnabled) }.onClick()
        waitFor("the schedule rule enabled on the server") { serverRule("nr-alice-schedule").getBoolean("enabled") }

        // Step "st-2" belongs to rule "nr-alice-new", as the server check below reads it; after
        // the click it must be disabled there.
        items().filterIsInstance<NotificationRuleItem.PreferenceRule>().single { it.id == "st-2" }.onClick()
        waitFor("the SMS step disabled on the server") {
            !serverRule("nr-alice-new").getJSONArray("rules").objects().single { it.getString("id") == "st-2" }.getBoolean("enabled")
        }
    }

    @Test
    fun notificationSoundsMakeAChannelPerRuleOfThisDeviceAndKeepDevicePreferences() {
        val app = SignedInApp(standIn)
        val screen = app.open(NotificationSoundsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[NotificationSoundsViewModel::class.java]

        // Pull to refresh registers this device again and makes a channel per notification rule of it.
        vm.onRefresh(isPullToRefresh = true)
        // The channels and groups that the refresh creates are read back from the app's
        // NotificationManager.
        val system = app.app.getSystemService(NotificationManager::class.java)
        waitFor("the rule channels of this device") {
            // Maps each group id to its name so that each channel can be named by its group;
            // mapNotNull drops channels that have no known group.
            val groups = system.notificationChannelGroups.associate { it.id to it.name.toString() }
            system.notificationChannels.mapNotNull { groups[it.group] }.toSet() == setOf("acme - New alert", "acme - Schedule start")
        }
        // The screen lists the channels of the groups the system reports (Robolectric reports groups without their
        // channels, so only the default channel shows here).
        waitFor("the sounds listed") { vm.state().value.takeIf { !it.ongoingRequest }?.soundItems?.filterIsInstance<NotificationSoundItem.Sound.ChannelSound>()?.isNotEmpty() }

        // The current vibration setting is flipped, so the assertion proves the toggle wrote it
        // whichever value was stored.
        val vibrate = !vm.devicePreferencesRepository.getDeviceNotificationPreferences().isVibrationEnabled
        vm.onToggleVibrate(vibrate)
        assertEquals(vibrate, vm.devicePreferencesRepository.getDeviceNotificationPreferences().isVibrationEnabled)

        // A rule's sound changed elsewhere (the web, another device): the next refresh gives the rule a channel with
        // that sound, and a push of that rule shows on that channel.
        val newAlert = app.probe.get("mobileApiV2/user/listDestinationsAndRules").getJSONArray("preferences").objects().single { it.getString("name") == "New alert" }
        // Takes the id of the first step of "New alert" that is marked sameDevice; this step's
        // channel id begins with that id followed by " - ".
        val step = newAlert.getJSONArray("rules").objects().first { it.getBoolean("sameDevice") }.getString("id")
        fun setSoundOnTheServer(sound: String) = app.probe.post("mobileApiV2/user/updateMobileSoundOfRule",
            JSONObject().put("preferenceId", newAlert.getString("id")).put("ruleId", step).put("sound", sound))
        // With "Silent" on the server, the refreshed channel for the step is expected to have no
        // sound.
        setSoundOnTheServer("Silent")
        vm.onRefresh(isPullToRefresh = true)
        // singleOrNull requires exactly one such channel, which keeps a duplicate channel from
        // passing.
        val channel = waitFor("the rule's channel without a sound") { system.notificationChannels.singleOrNull { it.id.startsWith("$step - ") && it.sound == null } }
        // The push names the step in ruleId, and the assertion below compares the id of the
        // channel the push's notification was posted on with the step's channel.
        AppTestKit.deliverPush(mapOf("alertId" to "a-1", "message" to "Database CPU", "reason" to "Create", "ruleId" to step,
            "_clientData_customerId" to "cust-acme", "_clientData_customerName" to "acme", "_clientData_userId" to "u-alice", "_clientData_group" to "acme"))
        assertEquals(channel.id, waitFor("the push's notification") { shadowOf(system).allNotifications.firstOrNull { it.extras.getString("alertId") == "a-1" } }.channelId)

        // The user picks another sound for that channel in the system's settings (and lets it through Do Not Disturb):
        // a refresh keeps the channel with the user's settings, before and after the app saves the sound on the server.
        val picked = Uri.parse("content://media/internal/audio/media/7")
        // These setters act on the channel object found above; the check below reads the channel
        // back from the system by its id.
        channel.setSound(picked, channel.audioAttributes)
        channel.setBypassDnd(true)
        // Waiting first for any earlier refresh to end keeps the second wait from being met by the
        // end of the previous refresh. Sound and bypass are then compared as one pair.
        fun refreshKeepsTheUsersChannel() {
            waitFor("the last refresh") { !vm.state().value.ongoingRequest }
            vm.onRefresh(isPullToRefresh = true)
            waitFor("the refresh") { !vm.state().value.ongoingRequest }
            assertEquals(picked to true, system.getNotificationChannel(channel.id).let { it.sound to it.canBypassDnd() })
        }
        // The first check is made while the server still holds "Silent".
        refreshKeepsTheUsersChannel()
        setSoundOnTheServer(picked.toString())
        // The second check is made after the server holds the picked sound's URI.
        refreshKeepsTheUsersChannel()
    }

    @Test
    fun aRemoteSoundRowIsNotClickableWhileItsChangeIsLoading() {
        val app = SignedInApp(standIn)
        val screen = app.open(NotificationSoundsFragment.newInstance())
        // The screen lists no remote sounds of its own, so a row of one is made in its list and bound as loading.
        val list = waitFor("the sounds list") { screen.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // The click callback is empty because only clickability is checked.
        val row = NotificationSoundsRemoteSoundViewHolder.create(list) {}
        row.bind(NotificationSoundItem.Sound.RemoteSound("Team", "New alert", "Chime", loading = true))

        assertFalse(row.itemView.isClickable)
    }

    @Test
    fun forwardingsAreListedAddedAndDeleted() {
        val app = SignedInApp(standIn)
        val screen = app.open(ForwardingsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[ForwardingsViewModel::class.java]
        // Only the list of forwardings added by others is fetched here; the AddedByMe list is read
        // after the add.
        vm.fetchForwardings(ForwardingType.AddedByOtherUsersToMe)
        fun list(type: ForwardingType) = waitFor("$type forwardings") { (vm.getForwardingsAsLiveData(type).value as? Result.Success)?.data }
        assertEquals(listOf("Bob Baker"), list(ForwardingType.AddedByOtherUsersToMe).map { it.fullName })

        // The dialog is shown as a child of the screen so that app.child can find it under the
        // screen.
        AddForwardingDialogFragment.newInstance().show(screen.childFragmentManager, AddForwardingDialogFragment.TAG)
        val add = app.child<AddForwardingDialogFragment>(screen)
        // A finger on the start date row opens the date and time dialog, and one on its date row the date picker.
        touch(waitFor("the start date row") { add.view?.findViewById<View>(R.id.start_date_container)?.takeIf { it.height > 0 } })
        // The newest dialog after the tap is the date and time dialog; tapping its date row must
        // then open a DatePickerDialog.
        val dateAndTime = ShadowDialog.getLatestDialog()
        touch(waitFor("the date row") { dateAndTime.findViewById<View>(R.id.date_container)?.takeIf { it.height > 0 } })
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
        // Once the pickers are checked, the form is filled through the view model instead.
        val addVm = ViewModelProvider(add, add.viewModelFactory)[AddForwardingViewModel::class.java]
        addVm.onRecipientsSelected(Recipient("u-bob", "Bob Baker", userName = "bob@acme.test"))
        // 86,400,000 ms is one day, so the forwarding starts one day from now and ends two days
        // from now.
        addVm.onStartDateSelected(Date(System.currentTimeMillis() + 86_400_000L))
        addVm.onEndDateSelected(Date(System.currentTimeMillis() + 2 * 86_400_000L))
        addVm.onClickAddForwarding()

        val added = waitFor("the new forwarding in my list") { list(ForwardingType.AddedByMe).singleOrNull { it.fullName == "Bob Baker" } }
        val server = app.probe.get("mobileApiV2/user/forwardings/list").getJSONArray("forwardings").objects()
        // The server must hold exactly one forwarding, with the id shown in the list and toUser
        // set to the recipient's userName.
        assertEquals(listOf(added.id to "bob@acme.test"), server.map { it.getString("id") to it.getString("toUser") })

        vm.onDeletingForwardingConfirmed(ForwardingType.AddedByMe, added.id)
        // Deletion is judged by an empty server list, which also relies on no other forwarding of
        // the user being listed there.
        waitFor("the forwarding deleted on the server") { app.probe.get("mobileApiV2/user/forwardings/list").getJSONArray("forwardings").length() == 0 }
    }

    @Test
    fun quietHoursAreEnabledWithTimeRangesAndDisabled() {
        val app = SignedInApp(standIn)
        val screen = app.open(QuietHoursFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[QuietHoursViewModel::class.java]
        // A Success result with at least one item counts as loaded.
        fun items() = waitFor("the quiet hours") { (vm.items.value as? Result.Success)?.data?.takeIf { it.isNotEmpty() } }
        fun server(): JSONObject = app.probe.get("mobileApiV2/user/quietHoursWithDetails").getJSONObject("quietHours")

        // Quiet hours are seeded as disabled.
        assertTrue(!items().filterIsInstance<QuietHoursItem.EnableDisable>().single().isEnabled)
        // A finger on the row's switch: the row takes it and sends the request.
        touch(waitFor("the quiet hours switch") { screen.view?.findViewById<View>(R.id.switch_setting)?.takeIf { it.width > 0 } })
        waitFor("quiet hours enabled on the server") { server().getBoolean("enabled") }
        // The seeded range is a week-day range (Monday 22:00 to Tuesday 07:00); another one is added.
        waitFor("the time ranges") { items().filterIsInstance<QuietHoursItem.TimeRange>().size == 1 }
        // Adds an overnight range shaped like the seeded one, from startDay 3 at 22:00 to endDay 4
        // at 07:00.
        vm.onAddEditTimeRangeComplete(TimeRestriction(startDay = 3, startHour = 22, startMinute = 0, endDay = 4, endHour = 7, endMinute = 0))
        waitFor("two ranges on the server") { server().getJSONArray("timeRestrictions").length() == 2 }
        // The new range is expected second, after the seeded one.
        assertEquals(3, server().getJSONArray("timeRestrictions").getJSONObject(1).getInt("startDay"))

        waitFor("two ranges shown") { items().filterIsInstance<QuietHoursItem.TimeRange>().size == 2 }
        // Clicking the enable/disable item while enabled must turn quiet hours off on the server.
        items().filterIsInstance<QuietHoursItem.EnableDisable>().single().onClick()
        waitFor("quiet hours disabled on the server") { !server().getBoolean("enabled") }
    }
}
