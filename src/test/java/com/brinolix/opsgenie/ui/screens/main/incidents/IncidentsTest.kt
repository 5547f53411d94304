/*
 * Drives the incidents screens through their view models against a shared ApiStandIn. The first
 * test checks the tabs: the Open filter tab comes first, the seeded incidents i-1 and i-2 fall
 * into Open and Resolved, and a saved search picked from the more menu puts its own tab first,
 * with the server's result on its page. The second test opens the create screen from the "Outage"
 * template, changes the message and priority, and adds a responder. It then reads the server's
 * incident list through app.probe to see what was sent. Commands are read from vm.command straight
 * after the call that sets them, without waiting.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.shownRows
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.testing.strings
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentStep
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IncidentsTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun incidentListShowsTheFilterTabsAndASavedSearchTab() {
        val app = SignedInApp(standIn)
        val screen = app.open(IncidentsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[IncidentsViewModel::class.java]
        // Asks the view model to load one tab and waits for that tab's Result.Success, then
        // returns the incident ids. Any other Result casts to null and is not taken.
        fun incidents(tab: IncidentTabType): List<String> {
            vm.loadInitialIncidents(tab)
            return waitFor("the incidents of $tab") { (vm.getIncidents(tab).value as? Result.Success)?.data }.map { it.incident.id }
        }
        val tabs = waitFor("the tabs") { vm.tabs.value }
        assertEquals(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), tabs.first())
        // Other tests of this class may add open incidents; the seeded ones sort into their tabs.
        assertEquals(listOf("i-1"), incidents(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open)).filter { it in setOf("i-1", "i-2") })
        // Resolved is compared whole, unlike Open, because nothing in this class resolves an
        // incident besides the seed.
        assertEquals(listOf("i-2"), incidents(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved)))

        // The more menu is only clicked once its visibility has a value, which the label ties to
        // the saved searches having loaded.
        waitFor("the saved searches") { vm.moreMenuItemVisibility.value }
        // The click sets a ShowIncidentListActions command. Choosing SavedSearches from it
        // replaces that with ShowSavedSearchList, and both are read at once.
        vm.onMoreMenuItemClicked()
        (vm.command.value as IncidentsViewModel.Command.ShowIncidentListActions).onActionSelected(IncidentListAction.SavedSearches)
        // single fails the test unless exactly one saved search is named "Resolved incidents".
        val saved = (vm.command.value as IncidentsViewModel.Command.ShowSavedSearchList).savedSearches.single { it.name == "Resolved incidents" }
        vm.onSavedSearchSelected(saved)

        // The cast yields null until the first tab is a saved-search tab, so this waits for the
        // selection to reorder the tabs.
        val first = waitFor("the saved search tab") { vm.tabs.value?.first() as? IncidentTabType.IncidentSavedSearchTab }
        assertEquals(saved, first.savedSearch)
        // The page the pager shows for it lists what the server finds for the saved search.
        assertEquals(listOf("#2"), waitFor("the saved search's rows") { runCatching { shownRows<IncidentListFragment>(screen) }.getOrNull()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun createIncidentFromATemplateWithAnotherMessageAndAResponder() {
        val app = SignedInApp(standIn)
        val screen = app.open(IncidentsFragment.newInstance())
        val incidentsVm = ViewModelProvider(screen, screen.viewModelFactory)[IncidentsViewModel::class.java]
        // The templates come from the incidents screen's view model. The list and its entries are
        // both nullable, hence the !! after single.
        val template = waitFor("the incident templates") { (incidentsVm.incidentTemplates.value as? Result.Success)?.data }
            .incidentTemplates!!.single { it?.name == "Outage" }!!

        // The create activity gets the template through its intent. Its state must already hold
        // the template's service and P1 when read here, with no wait.
        val create = app.launch<CreateIncidentActivity>(CreateIncidentActivity.newIntent(app.main, template))
        val vm = ViewModelProvider(create, create.viewModelFactory)[CreateIncidentViewModel::class.java]
        assertEquals(listOf("svc-checkout"), vm.state().value.impactedServices.map { it.id })
        assertEquals(Priority.P1, vm.state().value.priority)
        vm.setMessage("Checkout outage seen by the test")
        // P2 replaces the template's P1, so the server check below shows that the user's choice
        // won over the template.
        vm.setPriority(Priority.P2)
        // The first Next moves to the responders step. Responders are only changed once that step
        // is shown and input is enabled again.
        vm.nextButtonClick()
        waitFor("the responders step") { vm.state().value.step == CreateIncidentStep.RESPONDERS && vm.state().value.userInteractionEnabled }
        // Bob is appended to whatever responders the template already set, not put in their place.
        vm.setResponderUsers(vm.state().value.responderUsers + IdNamePair("u-bob", "Bob Baker"))
        // The second Next, on the responders step, submits the incident.
        vm.nextButtonClick()

        // Finishing the activity alone is not enough: it must also set RESULT_OK.
        waitFor("the create screen to close") { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // The new incident is picked out of the server's All list by its unique message, so
        // incidents made by other tests do not interfere.
        val list = app.probe.get("mobileApiV2/incidents/list?filterType=All").getJSONArray("incidents")
        val created = list.objects().single { it.getString("message") == "Checkout outage seen by the test" }
        assertEquals("P2", created.getString("priority"))
        assertEquals("svc-checkout", created.getJSONArray("impactedServices").getJSONObject(0).getString("id"))
        assertEquals("u-bob", created.getJSONArray("responderUsers").getString(0))
        // The tag was never set in this test, so it can only come from the template.
        assertEquals(listOf("outage"), created.getJSONArray("tags").strings())
    }
}
