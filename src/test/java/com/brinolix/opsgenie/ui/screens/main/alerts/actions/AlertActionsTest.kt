/*
 * Drives single and bulk alert actions from the alert list and checks each result on the server,
 * and in some cases in the list's view model too. Each test must call open first, because it sets
 * the lateinit alerts and probe. pick then refreshes the All tab, selects the alerts and taps an
 * action in the actions sheet. The dialogs an action opens next are answered by confirm,
 * pickRecipient or direct dialog calls. createOnServer adds fresh alerts over the API, with known
 * custom actions where a test needs them.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.ALICE
import com.brinolix.opsgenie.testing.AppTestKit.ALICE_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.BOB
import com.brinolix.opsgenie.testing.AppTestKit.BOB_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.child
import com.brinolix.opsgenie.testing.AppTestKit.dialogFragment
import com.brinolix.opsgenie.testing.AppTestKit.root
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.type
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertTabType
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Alert actions from the alert list, single (an alert's actions button) and bulk (selected alerts), through the
 * actions sheet and the dialogs the actions controller asks for; each is checked on the stand-in's state.
 */
@RunWith(AppTestRunner::class)
class AlertActionsTest {

    /**
     * Set by open; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var alerts: AlertsFragment
    private lateinit var probe: StandInProbe
    /**
     * pick refreshes and searches this All tab, so an alert is found whatever its status.
     */
    private val all = AlertTabType.AlertDefaultTab(AlertFilterType.All)

    /**
     * The probe signs in with the same credentials as the app, so server reads see the same user's
     * view. The defaults are ALICE's.
     */
    private fun open(standIn: ApiStandIn, email: String = ALICE, password: String = ALICE_PASSWORD) {
        probe = StandInProbe(standIn.baseUrl, email, password)
        alerts = signInToMain(standIn, email, password).shown()
    }

    /**
     * Reads the alert's current details from the server, not from the app's list.
     */
    private fun serverAlert(id: String): JSONObject = probe.get("mobileApiV2/alert/details?alertId=$id")

    /**
     * Creates an alert with user u-alice as responder and the given custom actions, and returns
     * the new id from alertDetailsDTO.
     */
    private fun createOnServer(message: String, actions: List<String> = emptyList()): String = probe.post(
        "mobileApiV2/alert/create-alert",
        JSONObject().put("message", message).put("actions", JSONArray(actions))
            .put("responders", JSONArray().put(JSONObject().put("id", "u-alice").put("type", "user")))
    ).getJSONObject("alertDetailsDTO").getString("id")

    /** Opens the actions sheet of one alert, or of several selected ones, and picks [title]. */
    private fun pick(title: String, vararg ids: String) {
        val vm = alerts.viewModel
        vm.onRefresh(all)
        val items = waitFor("the alert list") { (vm.getAlerts(all).value as? Result.Success)?.data }
        // One id opens that row's own actions. Several ids are long-clicked into a multi-selection
        // first, and the multi-select button opens the same sheet, whose titles then carry a count
        // such as "Acknowledge (2)".
        if (ids.size == 1) {
            vm.onClickItemActions(items.single { it.alert.id == ids[0] })
        } else {
            // single throws if an id is not listed, or is listed twice.
            ids.forEach { id -> vm.onLongClickItem(items.single { it.alert.id == id }, all) }
            vm.onMultiSelectActionsClicked()
        }
        tap({ dialogFragment(alerts.childFragmentManager, "actions_of_selected_alerts_alert_actions_controller").view }, title)
    }

    /**
     * Polls until the latest alert dialog exists and is showing.
     */
    private fun latestAlertDialog() = waitFor("a dialog") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }

    private fun confirm() = tap(latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))

    /**
     * The picker is a child dialog of AlertsFragment. Typing the keyword filters its list, then
     * the row with the name is tapped.
     */
    private fun pickRecipient(keyword: String, name: String) {
        val picker = child<SelectRecipientDialogFragment>(alerts)
        type(picker.requireView().findViewById(R.id.edit_text_search), keyword)
        tap({ picker.view }, name)
    }

    @Test
    fun acknowledgesInBulkUnacknowledgesOneAndClosesInBulk() = withStandIn { standIn ->
        open(standIn)
        val created = createOnServer("Queue backlog growing")

        // The list's row takes the state the server answered with, without being reloaded.
        fun listedAcked() = (alerts.viewModel.getAlerts(all).value as? Result.Success)?.data?.single { it.alert.id == "a-4" }?.alert?.acknowledged

        // Two alerts are selected, so the sheet's title reads "Acknowledge (2)".
        pick("Acknowledge (2)", "a-4", created)
        waitFor("both acknowledged") { serverAlert("a-4").getBoolean("acknowledged") && serverAlert(created).getBoolean("acknowledged") }
        waitFor("a-4 acknowledged in the list") { listedAcked() == true }

        // With a-4 acknowledged, its sheet offers UnAcknowledge.
        pick("UnAcknowledge", "a-4")
        waitFor("a-4 unacknowledged") { !serverAlert("a-4").getBoolean("acknowledged") }
        waitFor("a-4 unacknowledged in the list") { listedAcked() == false }

        pick("Close (2)", "a-4", created)
        // Closing asks for confirmation, and the positive button gives it.
        confirm()
        waitFor("both closed") { serverAlert("a-4").getString("status") == "closed" && serverAlert(created).getString("status") == "closed" }
    }

    @Test
    fun takesOwnershipAssignsSnoozesAndAddsAResponder() = withStandIn { standIn ->
        open(standIn)

        pick("Take Ownership", "a-4")
        waitFor("owned by Alice") { serverAlert("a-4").getString("owner") == "Alice Archer" }

        pick("Assign", "a-4")
        pickRecipient("bob", "Bob Baker")
        waitFor("assigned to Bob") { serverAlert("a-4").getString("owner") == "Bob Baker" }

        pick("Snooze", "a-4")
        // Tomorrow is picked so the snooze ends in the future. The date picker comes first, then
        // the time picker, each waited for by its dialog type; the time is set to 10:00.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        (waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }).run {
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        (waitFor("the time picker") { ShadowDialog.getLatestDialog() as? TimePickerDialog }).run {
            updateTime(10, 0)
            tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        waitFor("snoozed") { serverAlert("a-4").getString("status") == "snoozed" }

        pick("Add Responder", "a-4")
        pickRecipient("Data", "Database")
        waitFor("the Database team responding") {
            // Passes once any responder in the server's list has the team id t-database.
            serverAlert("a-4").getJSONArray("responders").let { r -> (0 until r.length()).any { r.getJSONObject(it).getString("id") == "t-database" } }
        }
    }

    @Test
    fun escalatesAddsANoteRunsACustomActionAndDeletes() = withStandIn { standIn ->
        open(standIn)
        // The custom action Page DBA shows up as an action title in the sheet for this alert.
        val created = createOnServer("Replica lag", actions = listOf("Page DBA"))
        fun logs(id: String) = probe.get("mobileApiV2/alert/getAlertLogs?alertId=$id").getJSONArray("logs").toString()

        pick("Escalate To Next", "a-2")
        // Picks the first entry of the escalation list; the server must then name esc-platform
        // among the alert's escalations.
        shadowOf(latestAlertDialog()).clickOnItem(0)
        waitFor("escalated") { serverAlert("a-2").getJSONArray("escalationIds").toString().contains("esc-platform") }

        pick("Add Note", "a-2")
        val note = child<AddNoteToAlertDialogFragment>(alerts).requireView()
        type(note.findViewById(R.id.edit_text_note), "Rolled back the deploy.")
        tap(note.findViewById<View>(R.id.button_send_note))
        waitFor("the note") { probe.get("mobileApiV2/alert/getAlertNotes?alertId=a-2").toString().contains("Rolled back the deploy.") }

        pick("Page DBA", created)
        waitFor("the custom action run") { logs(created).contains("executed custom action Page DBA") }

        pick("Delete", "a-2")
        confirm()
        // The quoted id is matched, so ids that only start with a-2 do not count; limit 100 lists
        // up to 100 alerts.
        waitFor("a-2 deleted") { !probe.get("mobileApiV2/alert/list?filter=All&limit=100").toString().contains("\"a-2\"") }
        // The list's row must go as well.
        waitFor("a-2 gone from the list") { (alerts.viewModel.getAlerts(all).value as? Result.Success)?.data?.none { it.alert.id == "a-2" } }
    }

    @Test
    fun runsAnAutomationActionWithTheParameterTheUserPicks() = withStandIn { standIn ->
        open(standIn, BOB, BOB_PASSWORD)

        pick("Restart service", "a-1")
        val form = child<ExecuteAutomationActionDialogFragment>(alerts).requireView()
        // The option field opens a choice dialog. The test waits for one showing db-primary,
        // selects it, confirms with OK and then taps execute.
        tap(form.findViewById<View>(R.id.option))
        val choice = waitFor("the options") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.root().withText("db-primary") != null } }
        tap(choice.root(), "db-primary")
        tap(choice.root(), "OK")
        tap(form.findViewById<View>(R.id.button_execute))

        val logs = waitFor("the automation run") {
            probe.get("mobileApiV2/alert/getAlertLogs?alertId=a-1").getJSONArray("logs").toString().takeIf { it.contains("executed automation action") }
        }
        // The log must name both the action and the parameter chosen.
        assertTrue(logs.contains("Restart service") && logs.contains("db-primary"))
    }
}
