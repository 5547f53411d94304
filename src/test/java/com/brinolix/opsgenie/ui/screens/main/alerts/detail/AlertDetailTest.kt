/*
 * Exercises the alert detail screen's tabs and its actions. Each test signs in, pushes an
 * AlertDetailFragment for one alert and reads results from view-model state or from the server
 * through StandInProbe. openDetail uses signInToMain, while infoOnDrivenScreen builds MainActivity
 * with an ActivityController so a test can pause, resume, stop and destroy it by hand. Tab view
 * models are reached through vm, which asks ViewModelProvider on the fragment's own store with the
 * fragment's factory, so it yields the instance already in that store for the class. Tests on a-4
 * as Alice check that state updates keep the Decrypted info items intact.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.ALICE
import com.brinolix.opsgenie.testing.AppTestKit.ALICE_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.AppTestKit.BOB
import com.brinolix.opsgenie.testing.AppTestKit.BOB_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.child
import com.brinolix.opsgenie.testing.AppTestKit.dialogFragment
import com.brinolix.opsgenie.testing.AppTestKit.scrollToEnd
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.type
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoAction
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoItem
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.infoItems
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsViewModel
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesViewModel
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesViewModel
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** The detail of a-1 (Bob's): its tabs, and the actions only the detail offers. */
@RunWith(AppTestRunner::class)
class AlertDetailTest {

    /**
     * Defaults open a-1 as Bob; shown() returns the fragment now on top of MainActivity, typed by
     * this function's return type.
     */
    private fun openDetail(standIn: ApiStandIn, id: String = "a-1", email: String = BOB, password: String = BOB_PASSWORD): AlertDetailFragment {
        val main = signInToMain(standIn, email, password)
        main.pushFragment(AlertDetailFragment.newInstance(AlertIdentifier(id, AlertIdentifierType.Id)), "alert_detail_$id")
        return main.shown()
    }

    /** Alert a-1's info screen on a MainActivity whose lifecycle the test drives. */
    private fun infoOnDrivenScreen(standIn: ApiStandIn): Pair<ActivityController<MainActivity>, AlertDetailInfoFragment> {
        signIn(standIn, BOB, BOB_PASSWORD)
        val screen = Robolectric.buildActivity(MainActivity::class.java, startedActivity(MainActivity::class.java)).setup()
        screen.get().pushFragment(AlertDetailFragment.newInstance(AlertIdentifier("a-1", AlertIdentifierType.Id)), "alert_detail_a-1")
        return screen to child(screen.get().shown<AlertDetailFragment>())
    }

    /**
     * V is reified so V::class.java can key the lookup; with the fragment's store and factory, an
     * existing ViewModel of that class is returned rather than a second one.
     */
    private inline fun <reified V : ViewModel> Fragment.vm(factory: ViewModelProvider.Factory): V = ViewModelProvider(viewModelStore, factory)[V::class.java]

    @Test
    fun showsTheAlertWithItsAttachmentsNotesLogsAndResponderStates() = withStandIn { standIn ->
        val detail = openDetail(standIn)
        val infoScreen = child<AlertDetailInfoFragment>(detail)
        val info = infoScreen.viewModel
        assertEquals("Database CPU above 90%", waitFor("the alert") { info.state().value.alert }.message)
        scrollToEnd(infoScreen.requireView()) // the attachments load at the end of the list
        // takeIf turns an empty list into null so waitFor keeps polling until an attachment
        // arrives.
        assertEquals(listOf("cpu-graph.txt"), waitFor("the attachments") { info.state().value.attachmentState.list.takeIf { it.isNotEmpty() } }.map { it.name })

        // Tabs are switched by tapping their titles, and each tab's fragment is looked up only
        // after its tap.
        tap(detail.requireView(), "Notes")
        val notes = child<AlertDetailNotesFragment>(detail).run { vm<AlertDetailNotesViewModel>(viewModelFactory) }
        assertEquals(listOf("Looking into it."), waitFor("the notes") { notes.state().value.noteList }.map { it.note })

        tap(detail.requireView(), "Logs")
        val logs = child<AlertDetailLogsFragment>(detail).run { vm<AlertDetailLogsViewModel>(viewModelFactory) }
        // any, not equality, since the logs may hold more entries than the creation entry.
        assertTrue(waitFor("the logs") { logs.state().value.logs }.any { it.log == "Alert created via Monitoring" })

        tap(detail.requireView(), "Responder states")
        val responders = child<AlertDetailResponderStatesFragment>(detail).run { vm<AlertDetailResponderStatesViewModel>(viewModelFactory) }
        assertEquals(listOf("Bob Baker"), waitFor("the responder states") { responders.state().value.alertRecipients }.map { it.userFullName })
    }

    @Test
    fun acknowledgedFromTheDetailShowsTheNewStateWithItsFieldsStillDecrypted() = withStandIn { standIn ->
        val infoScreen = child<AlertDetailInfoFragment>(openDetail(standIn, "a-4", ALICE, ALICE_PASSWORD))
        val info = infoScreen.viewModel
        // These local functions re-read state on each call, so the waits below see new values.
        fun shown() = info.state().value.infoItems
        // singleOrNull gives null when there is no "Description" Decrypted item or more than one,
        // so the comparison fails and waitFor keeps polling.
        fun description() = shown().filterIsInstance<AlertDetailInfoItem.Info.Decrypted>().singleOrNull { it.title == "Description" }?.description
        val plain = "Certificate for shop.acme.test expires soon."
        waitFor("the decrypted description") { description() == plain }

        tap(infoScreen.requireView(), "Ack")
        // Both conditions must hold in the same poll: the summary's third button offers Unack and
        // the description is still plain, so a state that lost the decryption while updating fails
        // the wait.
        waitFor("Unack offered and the description still decrypted") {
            shown().filterIsInstance<AlertDetailInfoItem.Summary>().single().actionView.button3Action == AlertDetailInfoAction.Unack && description() == plain
        }
    }

    @Test
    fun aTagRemovedFromTheDetailLeavesTheEncryptedAlertsFieldsDecrypted() = withStandIn { standIn ->
        val infoScreen = child<AlertDetailInfoFragment>(openDetail(standIn, "a-4", ALICE, ALICE_PASSWORD))
        val info = infoScreen.viewModel
        fun fields() = info.state().value.infoItems.filterIsInstance<AlertDetailInfoItem.Info.Decrypted>().associate { it.title to it.description }
        waitFor("the decrypted description") { fields()["Description"] == "Certificate for shop.acme.test expires soon." }
        // Snapshot of every decrypted title and text, compared as a whole after the tag is
        // removed.
        val decrypted = fields()

        // The tls tag is removed through its chip's close icon, found by text among all views
        // under the info screen.
        waitFor("the tls chip") { infoScreen.requireView().all().filterIsInstance<Chip>().firstOrNull { it.text == "tls" } }.performCloseIconClick()
        // tags == emptyList holds only if tls was the alert's only tag, and fields() == decrypted
        // needs the same titles and texts as before.
        waitFor("the tag gone and the fields still decrypted") { info.state().value.alert?.tags == emptyList<String>() && fields() == decrypted }
    }

    @Test
    fun aNoteAddedFromOtherActionsOnTheEncryptedAlertShowsItsTextInTheNotesTab() = withStandIn { standIn ->
        val detail = openDetail(standIn, "a-4", ALICE, ALICE_PASSWORD)
        val infoScreen = child<AlertDetailInfoFragment>(detail)
        // The Notes view model is taken before the Notes tab is tapped, so its reload while the
        // tab is unseen can be watched.
        val notes = child<AlertDetailNotesFragment>(detail).run { vm<AlertDetailNotesViewModel>(viewModelFactory) }
        tap(infoScreen.requireView(), "Other Actions")
        // The actions dialog is looked up inside the lambda, so the lookup repeats until the
        // dialog exists.
        tap({ dialogFragment(infoScreen.childFragmentManager, "actions_of_selected_alerts_alert_actions_controller").view }, "Add Note")
        val add = child<AddNoteToAlertDialogFragment>(infoScreen).requireView()
        type(add.findViewById(R.id.edit_text_note), "Renewal approved.")
        tap(add.findViewById<View>(R.id.button_send_note))
        // The main looper runs on without pauses, as on a device, while the unseen Notes tab reloads.
        val end = System.currentTimeMillis() + 10_000
        while (notes.state().value.noteList?.size != 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        tap(detail.requireView(), "Notes")
        // withText checks the drawn tab, not only the view model's list.
        waitFor("the new note's text on the Notes tab") { child<AlertDetailNotesFragment>(detail).requireView().withText("Renewal approved.") }
    }

    @Test
    fun updatesPriorityAndMessageAndAddsAndRemovesTags() = withStandIn { standIn ->
        val probe = StandInProbe(standIn.baseUrl, BOB, BOB_PASSWORD)
        fun server() = probe.get("mobileApiV2/alert/details?alertId=a-1")
        val infoScreen = child<AlertDetailInfoFragment>(openDetail(standIn))
        val info = infoScreen.viewModel
        waitFor("the alert") { info.state().value.alert }
        fun otherAction(title: String) {
            // Other Actions is opened through the view model, then the entry is tapped by title in
            // the dialog found by its tag.
            info.onActionSelected(AlertDetailInfoAction.OtherActions)
            tap({ dialogFragment(infoScreen.childFragmentManager, "actions_of_selected_alerts_alert_actions_controller").view }, title)
        }

        otherAction("Update Priority")
        val priorities = waitFor("the priorities") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // The index is P2's position in Priority.values(), so this relies on the dialog listing
        // priorities in that order.
        shadowOf(priorities).clickOnItem(Priority.values().indexOf(Priority.P2))
        waitFor("priority P2") { server().getString("priority") == "P2" }

        otherAction("Update Message")
        val message = child<UpdateMessageDialogFragment>(infoScreen).requireView()
        type(message.findViewById(R.id.edit_text_message), "Database CPU above 95%")
        tap(message.findViewById<View>(R.id.button_send_update))
        waitFor("the new message") { server().getString("message") == "Database CPU above 95%" }

        info.onAddTagClick()
        val tags = child<AddTagsDialogFragment>(infoScreen).requireView()
        // The server must end up with the tag "urgent", without the comma typed after it.
        type(tags.findViewById(R.id.tags_edit_text), "urgent,")
        tap(tags.findViewById<View>(R.id.add_tag_button))
        // Matching the quoted name in the array text keeps a longer tag such as one containing
        // "urgent" from counting.
        waitFor("the tag added") { server().getJSONArray("tags").toString().contains("\"urgent\"") }

        // onTagRemoved is called on the view model directly; the wait then requires the server to
        // no longer list "cpu".
        info.onTagRemoved("cpu")
        waitFor("the tag removed") { !server().getJSONArray("tags").toString().contains("\"cpu\"") }
    }

    @Test
    fun theAddTagsDialogClosesItsEarlierKeyboardWatcherWhenResumedAgain() = withStandIn { standIn ->
        val (screen, infoScreen) = infoOnDrivenScreen(standIn)
        tap({ infoScreen.view }, "+ Add tag")
        val tags = child<AddTagsDialogFragment>(infoScreen)
        // keyboardHeightProvider is private, so it is read by reflection; as? gives null while the
        // field is unset.
        fun watcher() = AddTagsDialogFragment::class.java.getDeclaredField("keyboardHeightProvider").apply { isAccessible = true }.get(tags) as? KeyboardHeightProvider
        val first = waitFor("the keyboard watcher showing") { watcher()?.takeIf { it.isShowing } }

        // Pausing and resuming the screen resumes the dialog again; a different watcher must then
        // show and the first must no longer show.
        screen.pause().resume()
        waitFor("a new keyboard watcher showing") { watcher()?.takeIf { it !== first && it.isShowing } }
        assertFalse("the earlier keyboard watcher still shows", first.isShowing)
    }

    @Test
    fun theAddTagsDialogOpenedAsTheScreenIsLeftClosesWithTheScreen() = withStandIn { standIn ->
        val (screen, infoScreen) = infoOnDrivenScreen(standIn)
        screen.pause() // the tap lands as the user leaves: the dialog is added to a paused screen and never resumed
        tap({ infoScreen.view }, "+ Add tag")
        // Only confirms the dialog was added under add_tags; the test passes if stop and destroy
        // then complete without throwing.
        waitFor("the add-tags dialog") { infoScreen.childFragmentManager.findFragmentByTag("add_tags") }
        screen.stop().destroy()
    }
}
