/*
 * Checks the dashboard against the server data of one ApiStandIn shared by the class. The first
 * test waits until the alert, incident, on-call and alert saved-search cards have all loaded. It
 * then compares each card's values with the endpoint that serves them, read through the probe. The
 * second opens the saved-searches editor on the dashboard's child fragment manager, adds a search
 * and saves. It then polls the server until the visible list holds the expected ids in order.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class DashboardTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun dashboardShowsAlertIncidentOnCallAndSavedSearchCardsFromTheServer() {
        val app = SignedInApp(standIn)
        val screen = app.open(DashboardFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[DashboardViewModel::class.java]

        val items = waitFor("the dashboard cards") {
            // The list is taken only when all four card kinds have data and the alert and incident
            // cards are not refreshing; any list still loading gives null and waitFor keeps
            // polling.
            vm.listItems.value?.takeIf { list ->
                list.filterIsInstance<DashboardListItem.Alert>().any { it.dashboardAlertData != null && !it.isRefreshing } &&
                    list.filterIsInstance<DashboardListItem.Incident>().any { it.dashboardIncidentData != null && !it.isRefreshing } &&
                    list.filterIsInstance<DashboardListItem.OnCall>().any { it.dashboardOnCallData != null } &&
                    list.filterIsInstance<DashboardListItem.SavedSearches.Alert>().any { it.loadedInitialData }
            }
        }
        // Each card is compared with the endpoint holding its data, and single() also requires
        // exactly one card of each kind.
        val alerts = app.probe.get("mobileApiV2/dashboard/index")
        val alertData = items.filterIsInstance<DashboardListItem.Alert>().single().dashboardAlertData!!
        assertEquals(alerts.getString("openAlertsStr"), alertData.openAlertsStr)
        assertEquals(alerts.getString("criticalAlertsStr"), alertData.criticalAlertsStr)
        val incidents = app.probe.get("mobileApiV2/incidents/incidentCounts")
        val incidentData = items.filterIsInstance<DashboardListItem.Incident>().single().dashboardIncidentData!!
        assertEquals(incidents.getString("openIncidentCount"), incidentData.openIncidentCount)
        assertEquals(incidents.getString("resolvedIncidentCount"), incidentData.resolvedIncidentCount)
        val onCall = app.probe.get("mobileApiV2/schedule/isUserOnCallWithTime")
        assertEquals(onCall.getBoolean("hasOnCallSchedule"), items.filterIsInstance<DashboardListItem.OnCall>().single().dashboardOnCallData!!.hasOnCallSchedule)
        val visible = app.probe.get("mobileApiV2/alert/saved-searches").getJSONArray("visibleSavedSearchList")
        // Saved-search names must match the server's visible list in the same order.
        assertEquals((0 until visible.length()).map { visible.getJSONObject(it).getString("name") },
            items.filterIsInstance<DashboardListItem.SavedSearches.Alert>().single().savedSearchList.map { it.name })
    }

    @Test
    fun savedSearchEditorPutsAnotherSearchOnTheDashboard() {
        val app = SignedInApp(standIn)
        val screen = app.open(DashboardFragment.newInstance())
        // The editor is shown directly for alert saved searches, not reached through the
        // dashboard's views.
        DashboardEditSavedSearchesDialogFragment.newInstance(SavedSearchType.Alert).show(screen.childFragmentManager, "edit_saved_searches")
        val editor = app.child<DashboardEditSavedSearchesDialogFragment>(screen)
        val vm = ViewModelProvider(editor, editor.viewModelFactory)[DashboardEditSavedSearchesViewModel::class.java]
        // Waits for initialDataLoaded before changing the selection.
        waitFor("the saved searches") { vm.state().value.initialDataLoaded }

        vm.onAddSavedSearchClicked("ss-a-database")
        // After ss-a-database is added, onEditClicked must send the change, since the wait below
        // reads it only from the server.
        vm.onEditClicked()

        waitFor("the dashboard searches saved on the server") {
            val visible = app.probe.get("mobileApiV2/alert/saved-searches").getJSONArray("visibleSavedSearchList")
            (0 until visible.length()).map { visible.getJSONObject(it).getString("id") } == listOf("ss-a-critical", "ss-a-database")
        }
    }
}
