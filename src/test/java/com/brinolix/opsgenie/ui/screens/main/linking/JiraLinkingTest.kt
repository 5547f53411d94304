/*
 * Drives the Jira linking flow for one new incident from start to end. The linked-issues screen
 * asks its view model to open the link screen, the link screen opens a search screen, and the
 * search result that is picked flows back into the link screen's state before the link is made.
 * Every step is checked twice: once in view-model state through waitFor, and once in the server's
 * entity relations read through the app's probe. The order of calls matters. The relation type
 * must be loaded and the result chosen before onLinkClicked, and the link must be listed before it
 * can be picked for removal.
 */
package com.brinolix.opsgenie.ui.screens.main.linking

import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityViewModel
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityViewModel
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel
import com.brinolix.opsgenie.ui.screens.main.linking.list.LinkedEntitiesOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class JiraLinkingTest {
    companion object {
        /**
         * Set once in start and closed in stop, so every test of the class shares one ApiStandIn.
         */
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun incidentIsLinkedToAJiraIssueFoundBySearchListedAndUnlinked() {
        val app = SignedInApp(standIn)
        val id = app.probe.createIncident("Incident to link")
        val screen = app.open(JiraLinkedEntitiesFragment.newInstance(LinkedEntitiesOf.Incident(id), JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Issues))
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[JiraLinkedEntitiesViewModel::class.java]
        // Only a Success result yields data; loading or error states give null, and waitFor goes
        // on waiting.
        fun linked() = waitFor("the linked issues") { (vm.linkedIssues.value as? Result.Success)?.data }
        fun relations() = app.probe.get("mobile-api/entity-relations/sources/$id/relations").getJSONArray("relatedEntities")
        assertEquals(emptyList<Any>(), linked())

        vm.onLinkIssueClicked()
        val link = app.child<JiraLinkEntityFragment>(screen)
        val linkVm = ViewModelProvider(link, link.viewModelFactory)[JiraLinkEntityViewModel::class.java]
        // Waiting here shows that the link screen has loaded its relation types, and keeps the
        // selected one to compare with the listed section later.
        val relationType = waitFor("the relation types") { linkVm.state().value.selectedRelationType }
        linkVm.onSearchClicked()
        val search = app.child<JiraSearchEntityFragment>(link)
        val searchVm = ViewModelProvider(search, search.viewModelFactory)[JiraSearchEntityViewModel::class.java]
        searchVm.onQueryChanged("checkout")
        // The match must be the only result and have id "10001", the issue the labels call SHOP-1.
        waitFor("SHOP-1 found") { searchVm.state().value.listOfSearchResults.singleOrNull()?.id == "10001" }
        searchVm.onSearchResultClicked("10001")
        waitFor("SHOP-1 chosen") { linkVm.state().value.selectedJiraEntityResult?.id == "10001" }
        linkVm.onLinkClicked()

        // The server must hold exactly one relation, to entity "10001", before the list on screen
        // is checked.
        waitFor("the link on the server") { relations().let { it.length() == 1 && it.getJSONObject(0).getString("entityId") == "10001" } }
        val section = waitFor("SHOP-1 listed") { linked().singleOrNull()?.takeIf { s -> s.items.map { it.issueId } == listOf("10001") } }
        assertEquals(relationType, section.relationType)

        // Clicking a linked issue sets a command that offers its actions; the cast fails the test
        // if some other command was set, and choosing Remove unlinks the issue.
        vm.onLinkedIssueClicked("10001", relationType)
        (vm.command.value as JiraLinkedEntitiesViewModel.Command.ShowActionsOfSelectedLinkedIssue).onActionSelected(JiraLinkedEntitiesViewModel.LinkedIssueAction.Remove)
        waitFor("the link removed on the server") { relations().length() == 0 }
        waitFor("the list emptied") { linked().isEmpty() }
    }
}
