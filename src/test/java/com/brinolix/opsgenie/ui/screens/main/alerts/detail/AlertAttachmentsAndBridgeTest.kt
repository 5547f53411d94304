/*
 * Tests two actions reached from an alert's info tab: opening an attachment, and joining a
 * conference bridge. Both run with Bob signed in against the server from withStandIn. openInfo
 * pushes an AlertDetailFragment for the given alert id and returns its AlertDetailInfoFragment
 * child. opened drains the app's started activities until one has the wanted intent action. The
 * attachment test carries the file from the viewer WebView's download callback to an ACTION_VIEW
 * intent and reads its bytes back. The bridge test compares the join dialog and the dialed number
 * with what the server reports for cc-bridge.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.content.Intent
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.BOB
import com.brinolix.opsgenie.testing.AppTestKit.BOB_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.child
import com.brinolix.opsgenie.testing.AppTestKit.dialogFragment
import com.brinolix.opsgenie.testing.AppTestKit.root
import com.brinolix.opsgenie.testing.AppTestKit.scrollToEnd
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The alert detail's attachment viewer (job 17) and conference bridge (job 18). */
@RunWith(AppTestRunner::class)
class AlertAttachmentsAndBridgeTest {

    private fun openInfo(standIn: ApiStandIn, alertId: String, email: String, password: String): AlertDetailInfoFragment {
        val main = signInToMain(standIn, email, password)
        main.pushFragment(AlertDetailFragment.newInstance(AlertIdentifier(alertId, AlertIdentifierType.Id)), "alert_detail_$alertId")
        return child(main.shown<AlertDetailFragment>())
    }

    /**
     * Each nextStartedActivity call consumes one queued intent, so intents with other actions are
     * dropped while searching; the sequence ends at null and waitFor retries until a match
     * appears.
     */
    private fun opened(action: String): Intent = waitFor("an $action intent") {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == action }
    }

    @Test
    fun opensAnAttachmentAndSavesTheFileTheServerServes() = withStandIn { standIn ->
        val info = openInfo(standIn, "a-1", BOB, BOB_PASSWORD)
        waitFor("the alert") { info.viewModel.state().value.alert }
        scrollToEnd(info.requireView()) // the attachments load at the end of the list
        tap({ info.view }, "cpu-graph.txt")
        // The viewer's tag is built from the file name, so it is found only after the tap on
        // "cpu-graph.txt" has added it.
        val viewer = dialogFragment(info.childFragmentManager, "view_attachment_cpu-graph.txt")
        val view = viewer.requireView().findViewById<WebView>(R.id.web_view)
        // a text selection with a plain ActionMode.Callback (not a Callback2) opens its menu
        var selecting = false
        // startActionMode may return null, hence ?.finish(); the assertion rests on
        // onCreateActionMode setting selecting, not on the returned mode.
        view.startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true.also { selecting = true }
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        })?.finish()
        assertTrue("the selection menu did not open", selecting)
        val web = shadowOf(view)
        // lastLoadedUrl stays null until the viewer asks the WebView to load, so this also waits
        // for that request.
        val page = waitFor("the attachment page") { web.lastLoadedUrl }
        // Robolectric's WebView loads nothing: the server answers this page as a file download, which a WebView hands on so
        web.downloadListener.onDownloadStart(page, "", "attachment; filename=cpu-graph.txt", "text/plain", 16)
        // data!! fails the test if the ACTION_VIEW intent carries no URI.
        val file = opened(Intent.ACTION_VIEW).data!!
        // read as the viewing app would (left open: closing it under Robolectric needs --add-opens java.base/java.io)
        assertEquals("cpu 91 93 95 97\n", app.contentResolver.openInputStream(file)!!.readBytes().decodeToString())
    }

    @Test
    fun joinsTheAlertsConferenceBridgeByDialingItsNumber() = withStandIn { standIn ->
        val bridge = StandInProbe(standIn.baseUrl, BOB, BOB_PASSWORD).get("mobileApiV2/conferenceCall/setups/cc-bridge")
        val info = openInfo(standIn, "a-2", BOB, BOB_PASSWORD)
        tap({ info.view }, "Call")
        // The join dialog is taken as the latest Dialog; takeIf keeps waitFor polling until it is
        // showing.
        val join = waitFor("the join dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Expects name, formatted number and access code on three lines.
        assertNotNull(join.root().withText("${bridge.getString("name")}\n${bridge.getString("formattedCallNumber")}\nAccess code: ${bridge.getString("accessCode")}"))
        tap(join.root(), "JOIN")
        // schemeSpecificPart drops the URI scheme, so the dialed number must equal the raw
        // callNumber, not formattedCallNumber.
        assertEquals(bridge.getString("callNumber"), opened(Intent.ACTION_DIAL).data!!.schemeSpecificPart)
    }
}
