/*
 * Drives the create-alert form end to end against the server that withStandIn starts: it signs in,
 * opens the form over a started MainActivity and fills in the message, alias, description,
 * priority, tags and one responder, then submits. Success is checked in two ways. The form must
 * finish with RESULT_OK, and the alert list read back from the server through StandInProbe as
 * Alice must hold the entered values. That proves what was sent, not only what the form shows.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.app.Activity
import android.view.View
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.dialogFragment
import com.brinolix.opsgenie.testing.AppTestKit.launch
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.type
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.testing.AppTestKit.ALICE
import com.brinolix.opsgenie.testing.AppTestKit.ALICE_PASSWORD
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CreateAlertTest {

    @Test
    fun createsTheAlertFilledInOnTheForm() = withStandIn { standIn ->
        signIn(standIn)
        startedActivity(MainActivity::class.java)
        val form = launch<CreateAlertActivity>(CreateAlertActivity.newIntent(app))
        // Waits until the view model's state sets apiClickable, which the label ties to the API
        // integrations; the form is filled in only after that.
        waitFor("the API integrations") { form.viewModel.state().value.apiClickable }

        type(form.findViewById(R.id.message_edittext), "Payment queue stalled")
        type(form.findViewById(R.id.alias_edittext), "payments-queue")
        type(form.findViewById(R.id.description_edittext), "No payments processed for 10 minutes.")
        // Priority and tags are set on the view model directly, not through their pickers, so only
        // the text fields and the responder go through views.
        form.viewModel.setPriority(Priority.P2)
        form.viewModel.onTagsSelected(listOf("payments"))
        tap(form.findViewById<View>(R.id.add_responders_button))
        // The responder picker is a dialog fragment found by this tag on the form's fragment
        // manager; it exists only after add_responders_button was tapped.
        val picker = dialogFragment(form.supportFragmentManager, "select_recipient_responder_select")
        type(picker.requireView().findViewById(R.id.edit_text_search), "Plat")
        // Typing "Plat" filters the picker so the "Platform" row can be tapped; the lambda
        // re-reads picker.view on each try.
        tap({ picker.view }, "Platform")
        tap(picker.requireView().findViewById<View>(R.id.done_button))
        tap(form.findViewById<View>(R.id.create_alert_button))

        // Submitting completes asynchronously, so the result code is read only once the form is
        // finishing.
        waitFor("the form to close") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The list is read with limit=100 and the alert is picked by its message; single fails on
        // zero or several matches, so the message must be unique in the server's data.
        val alerts = StandInProbe(standIn.baseUrl, ALICE, ALICE_PASSWORD).get("mobileApiV2/alert/list?filter=All&limit=100").getJSONArray("alerts")
        val created: JSONObject = alerts.objects().single { it.getString("message") == "Payment queue stalled" }
        // Tags are compared as JSON array text, and the responder picked as "Platform" must come
        // back first with id t-platform.
        assertEquals(
            listOf("payments-queue", "No payments processed for 10 minutes.", "P2", "[\"payments\"]", "t-platform"),
            listOf(created.getString("alias"), created.getString("description"), created.getString("priority"),
                created.getJSONArray("tags").toString(), created.getJSONArray("responders").getJSONObject(0).getString("id"))
        )
    }
}
