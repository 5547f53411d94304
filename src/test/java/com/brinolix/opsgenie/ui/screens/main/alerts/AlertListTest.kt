/*
 * Tests the alert list of the main screen, signed in as BOB, whose seed data gives known alerts
 * per filter. listed refreshes one tab and returns its ids once loaded, and pickFromMoreMenu opens
 * the more menu and taps a title in it. Bulk actions are checked on the server through a
 * StandInProbe signed in as the same user. The action bar test reads the toolbar's menu while the
 * list is shown and after moving to Settings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.appcompat.widget.Toolbar
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.BOB
import com.brinolix.opsgenie.testing.AppTestKit.BOB_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.dialogFragment
import com.brinolix.opsgenie.testing.AppTestKit.root
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.shownRows
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog

/** The alert list of the main screen (Bob sees a-1, a-2 and a-3): filter tabs, saved searches, ack all and close all. */
@RunWith(AppTestRunner::class)
class AlertListTest {

    /**
     * onRefresh has to come first. The helper then polls getAlerts until it holds Result.Success,
     * so loading or failure states keep it waiting, and it returns the ids in list order.
     */
    private fun AlertsViewModel.listed(tab: AlertTabType): List<String> {
        onRefresh(tab)
        return waitFor("the $tab list") { (getAlerts(tab).value as? Result.Success)?.data }.map { it.alert.id }
    }

    /**
     * The more menu opens as a single-selection dialog in the fragment's child manager. Its view
     * is looked up inside the lambda, because the dialog only exists after the click.
     */
    private fun AlertsFragment.pickFromMoreMenu(title: String) {
        viewModel.onMoreMenuItemClicked()
        tap({ dialogFragment(childFragmentManager, "single_selection_alert_list_actions").view }, title)
    }

    @Test
    fun listsAlertsOfEachFilterTabAndOfASavedSearch() = withStandIn { standIn ->
        val alerts = signInToMain(standIn, BOB, BOB_PASSWORD).shown<AlertsFragment>()
        val vm = alerts.viewModel

        // A fresh list starts with the default tabs.
        assertEquals(AlertsViewModel.getDefaultTabs(), vm.state().value.activeTabs)
        fun tab(filter: AlertFilterType) = AlertTabType.AlertDefaultTab(filter)
        // Expected ids per filter: Open gives a-1 and a-2; Critical and UnAcked give only a-1;
        // Closed gives a-3; All gives all three in that order.
        assertEquals(listOf("a-1", "a-2"), vm.listed(tab(AlertFilterType.Open)))
        assertEquals(listOf("a-1"), vm.listed(tab(AlertFilterType.Critical)))
        assertEquals(listOf("a-1"), vm.listed(tab(AlertFilterType.UnAcked)))
        assertEquals(listOf("a-3"), vm.listed(tab(AlertFilterType.Closed)))
        assertEquals(listOf("a-1", "a-2", "a-3"), vm.listed(tab(AlertFilterType.All)))

        // Saved searches must be loaded first, or the dialog opened next would have no row to tap.
        waitFor("the saved searches") { vm.state().value.savedSearches.isNotEmpty() }
        alerts.pickFromMoreMenu("Saved searches")
        tap({ dialogFragment(alerts.childFragmentManager, "single_selection_saved_searches_of_alerts").view }, "Database alerts")
        // Picking the saved search makes it the current tab; the cast throws if another tab is
        // current.
        val savedTab = vm.state().value.currentTab as AlertTabType.AlertSavedSearchTab
        // The page the pager shows for it lists what the server finds for the saved search.
        val rows = waitFor("the saved search's rows") { shownRows<AlertListFragment>(alerts).takeIf { it.isNotEmpty() } }
        assertEquals("Database alerts" to listOf("#1"), savedTab.savedSearch.name to rows)
    }

    @Test
    fun acknowledgesAllThenClosesAllAfterConfirmation() = withStandIn { standIn ->
        val alerts = signInToMain(standIn, BOB, BOB_PASSWORD).shown<AlertsFragment>()
        val probe = StandInProbe(standIn.baseUrl, BOB, BOB_PASSWORD)
        // Waits for the latest dialog that is showing and contains the message, then taps its OK.
        // Matching the full message also checks the alert count the action reports.
        fun confirm(message: String) = tap(
            { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.root().withText(message) != null }?.root() }, "OK"
        )
        fun status(id: String) = probe.get("mobileApiV2/alert/details?alertId=$id").getString("status")

        alerts.pickFromMoreMenu("Ack all open alerts")
        // Only a-1 is open and unacknowledged, so the confirmation counts 1.
        confirm("1 alert(s) will be acknowledged. Do you want to continue?")
        waitFor("a-1 acknowledged") { status("a-1") == "acked" }

        alerts.pickFromMoreMenu("Close all alerts")
        // a-1 and a-2 are the alerts not yet closed, so it counts 2.
        confirm("2 alert(s) will be closed. Do you want to continue?")
        waitFor("a-1 and a-2 closed") { status("a-1") == "closed" && status("a-2") == "closed" }
    }

    @Test
    fun theListsActionBarOffersCreateAlertAndLeavesItToTheListAlone() = withStandIn { standIn ->
        val main = signInToMain(standIn)
        main.shown<AlertsFragment>()
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        // An item counts as shown only if it is in the menu and visible; a missing item counts as
        // not shown.
        fun shown(id: Int) = menu.findItem(id)?.isVisible == true

        waitFor("Create alert and More on the alert list's bar") { shown(R.id.action_create_alert) && shown(R.id.action_more) }
        assertEquals(false, shown(R.id.action_cancel))
        menu.performIdentifierAction(R.id.action_create_alert, 0)
        startedActivity(CreateAlertActivity::class.java)

        tap(main.window.decorView, "Settings")
        main.shown<SettingsFragment>()
        // Over Settings the list's items are removed from the menu, not only hidden, so findItem
        // returns null.
        waitFor("the list's items gone from the bar over Settings") { menu.findItem(R.id.action_create_alert) == null }
        assertNull(menu.findItem(R.id.action_more))
    }
}
