/*
 * Drives a screen that lists the Jira software issues and service-desk requests linked to one
 * Opsgenie alert or incident, shown on one tab each. onCreate picks the tabs from the local user's
 * product flags and starts the first fetch. The fetch result is split by project type into two
 * relation-type maps, and the view state is rebuilt from those maps. Clicks, removals and new
 * links change the maps and publish one-shot commands for navigation, option sheets and scrolling.
 * A removal takes the entity out of the list before the server answers, and puts it back if the
 * call fails.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.jira.DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor
import com.brinolix.opsgenie.domain.interactor.jira.GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.model.JiraEntity
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.LinkedIssuesListSection
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.LinkedTicketsListItem
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * The two relation-type maps are the only source for the displayed lists; every change to them
 * ends in updateIssues or updateTickets, so the LiveData values always follow the maps. The
 * geniebar property used for error messages comes from delegating GeniebarProvider to the injected
 * provider.
 */
@Suppress("LocalVariableName")
class JiraLinkedEntitiesViewModel @Inject constructor(
        private val localUserProvider: LocalUserProvider,
        private val linkedEntitiesOf: LinkedEntitiesOf,
        private val geniebarProvider: GeniebarProvider,
        private val targetLinkedEntityTabType: JiraLinkedEntityTabType,
        private val getAllJiraEntitiesRelatedWithOpsgenieEntityInteractor: GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor,
        private val deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor: DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor
) : RxViewModel(), Initializer, GeniebarProvider by geniebarProvider {

    /**
     * One-shot instructions for the host screen, sent through _command; callbacks inside them call
     * back into this view model.
     */
    sealed class Command {
        /**
         * The map carries the ids already linked under each relation type, taken from the current
         * issue or ticket map when the command is built.
         */
        data class NavigateToLinking(
                val linkedEntitiesOf: LinkedEntitiesOf,
                val jiraEntityProjectType: JiraEntityProjectType,
                val mapOfRelationTypeListOfEntityId: Map<EntityLinkingEntityRelationType, List<String>>
        ) : Command()

        /**
         * onOptionSelected is onLinkingOptionSelected, so picking an option leads to the same
         * navigation as the single-option shortcut.
         */
        data class ShowLinkingOptions(val options: List<LinkingOption>, val onOptionSelected: (LinkingOption) -> Unit) : Command()
        object GoBack : Command()
        data class NavigateToTicketDetail(val url: String) : Command()
        data class NavigateToIssueDetail(val url: String) : Command()
        data class ShowActionsOfSelectedLinkedTicket(val actions: List<LinkedTicketAction>, val onActionSelected: (LinkedTicketAction) -> Unit) : Command()
        data class ShowActionsOfSelectedLinkedIssue(val actions: List<LinkedIssueAction>, val onActionSelected: (LinkedIssueAction) -> Unit) : Command()
        /**
         * position is an index into the current tabs list, not a JiraLinkedEntityTabType ordinal.
         */
        data class UpdatePagerPosition(val position: Int) : Command()
    }

    /**
     * Pending scroll target set by onEntryLinked; updateIssues or updateTickets clears it only
     * once a rebuilt list actually contains this id.
     */
    private data class RecentlyLinkedEntityInfo(
            val id: String,
            val projectType: JiraEntityProjectType,
            val relationType: EntityLinkingEntityRelationType
    )

    /**
     * Parcelable, so a tab type can be put in a Bundle; the injected targetLinkedEntityTabType
     * chooses the tab opened first.
     */
    @Parcelize
    enum class JiraLinkedEntityTabType : Parcelable {
        Issues, Requests
    }

    /**
     * title is the text of the option, and the order of the entries matches the order
     * onLinkMenuActionClicked adds them.
     */
    @Parcelize
    enum class LinkingOption(val title: String) : Parcelable {
        Jira("Link Jira issue"),
        JSD("Link JSM request")
    }

    /**
     * Remove has confirmationRequired set to true and GoToTicket has it set to false; this view
     * model does not read the flag.
     */
    sealed class LinkedTicketAction(val title: String, val confirmationRequired: Boolean) : Parcelable {
        @Parcelize
        object Remove : LinkedTicketAction("Remove linked request", true)

        @Parcelize
        object GoToTicket : LinkedTicketAction("Go to request", false)
    }

    sealed class LinkedIssueAction(val title: String, val confirmationRequired: Boolean) : Parcelable {
        @Parcelize
        object Remove : LinkedIssueAction("Remove linked issue", true)

        @Parcelize
        object GoToIssue : LinkedIssueAction("Go to issue", false)
    }

    /**
     * Only this class writes commands; observers see the read-only command view.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Stays set across several rebuilds when a refresh has not yet returned the new link, and so
     * scrolls on the first rebuild that includes it.
     */
    private var recentlyLinkedEntityInfo: RecentlyLinkedEntityInfo? = null

    /**
     * Holds only the tab types whose product is active for the user, in the order Issues then
     * Requests.
     */
    private val _tabs = MutableLiveData<List<JiraLinkedEntityTabType>>()
    val tabs: LiveData<List<JiraLinkedEntityTabType>> = _tabs

    //region issue list
    private val relationTypeIssueListMap = mutableMapOf<EntityLinkingEntityRelationType, List<JiraEntity>>()

    /**
     * Loading while a fetch runs, error after a failed fetch, otherwise one section for each
     * relation type that has issues.
     */
    private val _linkedIssues = MutableLiveData<Result<List<LinkedIssuesListSection>>>()
    val linkedIssues: LiveData<Result<List<LinkedIssuesListSection>>> = _linkedIssues

    /**
     * sectionIndex and itemIndex point into the section list last published in linkedIssues.
     */
    sealed class IssueListCommand {
        data class ScrollToItem(val sectionIndex: Int, val itemIndex: Int) : IssueListCommand()
    }

    private val _issueListCommand = SingleLiveEvent<IssueListCommand>()
    val issueListCommand: LiveData<IssueListCommand> = _issueListCommand
    //endregion

    //region ticket list
    private val relationTypeTicketListMap = mutableMapOf<EntityLinkingEntityRelationType, List<JiraEntity>>()

    /**
     * Tickets are published as one flat list, without relation-type sections.
     */
    private val _linkedTickets = MutableLiveData<Result<List<LinkedTicketsListItem>>>()
    val linkedTickets: LiveData<Result<List<LinkedTicketsListItem>>> = _linkedTickets

    /**
     * index points into the flat ticket list last published in linkedTickets.
     */
    sealed class TicketListCommand {
        data class ScrollToItem(val index: Int) : TicketListCommand()
    }

    private val _ticketListCommand = SingleLiveEvent<TicketListCommand>()
    val ticketListCommand: LiveData<TicketListCommand> = _ticketListCommand
    //endregion

    override fun onCreate() {

        // Reads the user again on each call; a null user or missing user information yields no
        // tabs.
        val availableTabs = buildList<JiraLinkedEntityTabType> {
            val user = localUserProvider.get()
            val userInfo = user?.userInformation
            if (userInfo?.isJiraSoftwareActive == true) {
                add(JiraLinkedEntityTabType.Issues)
            }
            if (userInfo?.isJiraServiceDeskActive == true) {
                add(JiraLinkedEntityTabType.Requests)
            }
        }.also {
            // With neither product active the screen is closed, but the fetch below still runs.
            if (it.isEmpty()) {
                _command.value = Command.GoBack
            } else {
                _tabs.value = it
                // Example: tabs [Issues, Requests] with target Requests gives
                // UpdatePagerPosition(1); a target that is not in the list sends no pager command.
                val targetIndex = it.indexOf(targetLinkedEntityTabType)
                if (targetIndex != -1) {
                    _command.value = Command.UpdatePagerPosition(targetIndex)
                }
            }
        }
        // Runs once per onCreate; onRefresh and onEntryLinked start further fetches the same way.
        getLinkedEntities()
    }

    fun onRefresh() {
        getLinkedEntities()
    }

    /**
     * The when expression picks the alert or incident params, and the same interactor call serves
     * both; the subscription is disposed when the view model is cleared.
     */
    private fun getLinkedEntities() {
        when (linkedEntitiesOf) {
            is LinkedEntitiesOf.Alert -> GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor.Params
                    .Alert(linkedEntitiesOf.alertId)
            is LinkedEntitiesOf.Incident -> GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor.Params
                    .Incident(linkedEntitiesOf.incidentId)
        }.let(getAllJiraEntitiesRelatedWithOpsgenieEntityInteractor::execute)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs as soon as the subscription starts, so both tabs show
                    // loading even before any result is delivered.
                    _linkedIssues.value = Result.loading()
                    _linkedTickets.value = Result.loading()
                }
                .safeSubscribe(
                        { linkedEntities ->
                            linkedEntities[JiraEntityProjectType.JSWIssue].orEmpty().also {
                                // Each map is cleared before it is filled, so relation types
                                // missing from the new result do not keep old entries; a missing
                                // project type leaves its map empty.
                                relationTypeIssueListMap.clear()
                                relationTypeIssueListMap.putAll(it)
                                updateIssues()
                            }
                            // The JSDTicket part fills the ticket map the same way, and each map
                            // gets its own rebuild.
                            linkedEntities[JiraEntityProjectType.JSDTicket].orEmpty().also {
                                relationTypeTicketListMap.clear()
                                relationTypeTicketListMap.putAll(it)
                                updateTickets()
                            }
                        },
                        {
                            // One failure marks both lists as errors and shows a single geniebar
                            // message.
                            val errorMessage = it.getSafeLocalizedMessage()
                            _linkedIssues.value = Result.error(errorMessage)
                            _linkedTickets.value = Result.error(errorMessage)
                            geniebar.show(GeniebarMessage.Error(errorMessage))
                        }
                ).also { it.onClearDispose() }
    }

    /**
     * Removes one link from the server, taking the entity from the list first and putting it back
     * if the call fails.
     */
    private fun deleteRelationOfJiraEntity(
            relationType: EntityLinkingEntityRelationType,
            jiraEntity: JiraEntity,
            projectType: JiraEntityProjectType
    ) {
        // The Opsgenie side of the relation comes from linkedEntitiesOf, either an alert with its
        // alertId or an incident with its incidentId.
        val (opsgenieEntityId, opsgenieEntityType) = when (linkedEntitiesOf) {
            is LinkedEntitiesOf.Alert -> linkedEntitiesOf.alertId to EntityLinkingEntityType.OpsgenieAlert
            is LinkedEntitiesOf.Incident -> linkedEntitiesOf.incidentId to EntityLinkingEntityType.OpsgenieIncident
        }
        // None makes no request and changes nothing.
        when (projectType) {
            JiraEntityProjectType.None -> Unit
            JiraEntityProjectType.JSWIssue, JiraEntityProjectType.JSDTicket -> {
                // The Jira side of the relation is always sent with type JiraIssue, whether the
                // entity is an issue or a ticket.
                deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor.execute(
                        DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor.Params(
                                opsgenieEntityId,
                                opsgenieEntityType,
                                jiraEntity.id,
                                EntityLinkingEntityType.JiraIssue,
                                relationType
                        )
                ).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // The removal runs on subscribe, before the server answers, so the row
                            // disappears at once.
                            removeEntityFromRelationTypeListMapAndUpdateList(relationType, jiraEntity, projectType)
                        }
                        .safeSubscribe(
                                {
                                    // Removes the id once more and rebuilds the list; since the
                                    // row is already gone this only republishes the same content.
                                    afterRelationDeleted(relationType, jiraEntity, projectType)
                                },
                                {
                                    // Puts the entity back on failure and shows the error; the
                                    // re-added list is re-sorted, so its position may differ from
                                    // where it was.
                                    addEntityToRelationTypeListMapAndUpdateList(relationType, jiraEntity, projectType)
                                    val errorMessage = it.getSafeLocalizedMessage()
                                    geniebar.show(GeniebarMessage.Error(errorMessage))
                                }
                        ).also { it.onClearDispose() }
            }
        }
    }

    /**
     * Same removal as removeEntityFromRelationTypeListMapAndUpdateList, called after a successful
     * delete.
     */
    private fun afterRelationDeleted(relationType: EntityLinkingEntityRelationType, jiraEntity: JiraEntity, projectType: JiraEntityProjectType) {
        when (projectType) {
            JiraEntityProjectType.JSWIssue -> {
                relationTypeIssueListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            removeAll { it.id == jiraEntity.id }
                        }.also {
                            relationTypeIssueListMap[relationType] = it
                            updateIssues()
                        }
            }
            JiraEntityProjectType.JSDTicket -> {
                relationTypeTicketListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            removeAll { it.id == jiraEntity.id }
                        }.also {
                            relationTypeTicketListMap[relationType] = it
                            updateTickets()
                        }
            }
            JiraEntityProjectType.None -> Unit
        }
    }

    /**
     * Adds an entity back into its relation group; an entity whose id is already there is not
     * added twice.
     */
    private fun addEntityToRelationTypeListMapAndUpdateList(
            relationType: EntityLinkingEntityRelationType,
            jiraEntity: JiraEntity,
            projectType: JiraEntityProjectType) {
        when (projectType) {
            JiraEntityProjectType.None -> Unit
            JiraEntityProjectType.JSWIssue -> {
                relationTypeIssueListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            // Checked by id, so a repeated failure, or a refresh that already
                            // restored the entity, does not create a duplicate row.
                            if (none { it.id == jiraEntity.id }) {
                                add(jiraEntity)
                            }
                        }.sortedByDescending { it.id }
                        .also {
                            // The stored list is sorted by id in descending string order; for
                            // example ids "10" and "9" come out as "9", "10".
                            relationTypeIssueListMap[relationType] = it
                            updateIssues()
                        }
            }
            JiraEntityProjectType.JSDTicket -> {
                relationTypeTicketListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            if (none { it.id == jiraEntity.id }) {
                                add(jiraEntity)
                            }
                        }.sortedByDescending { it.id }
                        .also {
                            relationTypeTicketListMap[relationType] = it
                            updateTickets()
                        }
            }
        }.exhaustive
    }

    /**
     * Works on a copy of the list and stores the copy, so lists already handed to the UI are never
     * changed in place; a missing relation type ends up stored as an empty list.
     */
    private fun removeEntityFromRelationTypeListMapAndUpdateList(
            relationType: EntityLinkingEntityRelationType,
            jiraEntity: JiraEntity,
            projectType: JiraEntityProjectType) {
        when (projectType) {
            JiraEntityProjectType.None -> Unit
            JiraEntityProjectType.JSWIssue -> {
                relationTypeIssueListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            removeAll { it.id == jiraEntity.id }
                        }.also {
                            relationTypeIssueListMap[relationType] = it
                            updateIssues()
                        }
            }
            JiraEntityProjectType.JSDTicket -> {
                relationTypeTicketListMap
                        .getOrDefault(relationType, mutableListOf())
                        .toMutableList()
                        .apply {
                            removeAll { it.id == jiraEntity.id }
                        }.also {
                            relationTypeTicketListMap[relationType] = it
                            updateTickets()
                        }
            }
        }.exhaustive
    }

    /**
     * The selection pair (relation type, issue id) marks one row as selected; passing null clears
     * every mark. Sections follow the map's insertion order.
     */
    private fun updateIssues(selectedLinkedEntityInfo: Pair<EntityLinkingEntityRelationType, String>? = null) {
        relationTypeIssueListMap
                .entries
                .filter {
                    // Relation types left with no issues after a removal produce no section, so no
                    // empty headers appear.
                    it.value.isNotEmpty()
                }.associate {
                    it.key to it.value
                }.map { issuesGroupedByRelationType ->
                    val linkedIssues = issuesGroupedByRelationType.value.map { issue ->
                        LinkedIssuesListSection.LinkedIssuesListSectionItem(
                                issue.id,
                                issue.id == selectedLinkedEntityInfo?.second
                                        && issuesGroupedByRelationType.key == selectedLinkedEntityInfo?.first,
                                mapEntityToJiraIssueViewData(issue)
                        )
                    }

                    LinkedIssuesListSection(
                            relationType = issuesGroupedByRelationType.key,
                            items = linkedIssues
                    )
                }.also {
                    _linkedIssues.value = Result.success(it)
                    // Only a pending JSWIssue link is handled here; a pending ticket link is left
                    // for updateTickets.
                    recentlyLinkedEntityInfo
                            ?.takeIf { it.projectType == JiraEntityProjectType.JSWIssue }
                            ?.let { info ->
                                val recentlyLinkedIssueId = info.id
                                val recentlyLinkedIssueRelationType = info.relationType
                                // Matches the relation type first, then the issue id inside that
                                // section, because the same issue id can appear under more than
                                // one relation type.
                                it.forEachIndexed { sectionIndex, section ->
                                    if (section.relationType == recentlyLinkedIssueRelationType) {
                                        val issueIndex = section.items.indexOfFirst {
                                            it.issueId == recentlyLinkedIssueId
                                        }
                                        if (issueIndex != -1) {
                                            // Cleared before the command is sent, so later
                                            // rebuilds do not scroll again.
                                            recentlyLinkedEntityInfo = null
                                            _issueListCommand.value = IssueListCommand.ScrollToItem(sectionIndex, issueIndex)
                                        }
                                    }
                                }
                            }
                }
    }


    /**
     * Unlike issues, selection is matched by id alone over the flat list.
     */
    private fun updateTickets(selectedLinkedTicket: JiraEntity? = null) {
        // Flattening concatenates the relation groups in map order, so a ticket linked under two
        // relation types appears twice.
        val tickets = relationTypeTicketListMap.values.flatten()
        tickets.map { ticket ->
            LinkedTicketsListItem(
                    ticket.id,
                    ticket.id == selectedLinkedTicket?.id,
                    mapEntityToJiraIssueViewData(ticket)
            )
        }.also { linkedTicketsListItems ->
            _linkedTickets.value = Result.success(linkedTicketsListItems)
            // Scrolls to the first row whose ticket id matches; if there is no match, the pending
            // info is kept for the next rebuild.
            recentlyLinkedEntityInfo?.let {
                if (it.projectType == JiraEntityProjectType.JSDTicket) {
                    linkedTicketsListItems.indexOfFirst { listItem ->
                        listItem.ticketId == it.id
                    }.let { ticketIndex ->
                        if (ticketIndex != -1) {
                            recentlyLinkedEntityInfo = null
                            _ticketListCommand.value = TicketListCommand.ScrollToItem(ticketIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps an entity to the data for one row, used for both issues and tickets.
     */
    private fun mapEntityToJiraIssueViewData(entity: JiraEntity): JiraIssueView.JiraIssueViewData {
        return JiraIssueView.JiraIssueViewData(
                entity.key,
                entity.fields.summary,
                entity.fields.status.name,
                entity.fields.issueType.iconUrl,
                entity.fields.status.category,
                entity.fields.priority?.iconUrl,
                entity.fields.assignee?.let {
                    // The priority icon and the assignee become null when the entity has none.
                    JiraIssueView.JiraIssueViewData.Assignee(it.displayName, it.appropriateAvatarUrl)
                }
        )
    }

    /**
     * Builds the options the same way onCreate builds the tabs.
     */
    fun onLinkMenuActionClicked() {
        buildList<LinkingOption> {
            val user = localUserProvider.get()
            val userInfo = user?.userInformation
            if (userInfo?.isJiraSoftwareActive == true) {
                add(LinkingOption.Jira)
            }
            if (userInfo?.isJiraServiceDeskActive == true) {
                add(LinkingOption.JSD)
            }
        }.also {
            // With exactly one active product the choice is made at once; with zero or two options
            // the sheet is shown with whatever the list holds.
            if (it.size == 1) {
                onLinkingOptionSelected(it.first())
            } else {
                // The bound reference becomes the sheet's callback, so a choice goes through
                // onLinkingOptionSelected.
                _command.value = Command.ShowLinkingOptions(it, ::onLinkingOptionSelected)
            }
        }
    }

    fun onLinkIssueClicked() {
        navigateToLinkIssue()
    }

    /**
     * Issues are looked up under the given relation type only, because the same id can sit in
     * several relation groups.
     */
    fun onLinkedIssueClicked(issueId: String, relationType: EntityLinkingEntityRelationType) {
        // An issue that disappeared, for example through a refresh, makes the click do nothing.
        val selectedIssue = relationTypeIssueListMap[relationType]?.find { it.id == issueId } ?: return
        // Highlights the clicked row before the action sheet opens;
        // onActionsOfSelectedLinkedIssueDismissed clears it.
        updateIssues(relationType to issueId)
        _command.value = Command.ShowActionsOfSelectedLinkedIssue(
                listOf(LinkedIssueAction.Remove, LinkedIssueAction.GoToIssue)
        ) {
            when (it) {
                LinkedIssueAction.Remove -> {
                    deleteRelationOfJiraEntity(relationType, selectedIssue, JiraEntityProjectType.JSWIssue)
                }
                LinkedIssueAction.GoToIssue -> {
                    _command.value = Command.NavigateToIssueDetail(selectedIssue.link)
                }
            }.exhaustive
        }
    }

    fun onLinkTicketClicked() {
        navigateToLinkTicket()
    }

    fun onLinkedTicketClicked(ticketId: String) {
        // Searches every relation group and takes the first pair whose ticket id matches; that
        // pair's relation type is the one used for a later removal.
        val (relationType, selectedTicket) = relationTypeTicketListMap.asSequence()
                .flatMap { entry -> entry.value.asSequence().map { entry.key to it } }
                .find { it.second.id == ticketId } ?: return
        // Highlights the ticket before the action sheet opens;
        // onActionsOfSelectedLinkedTicketDismissed clears it.
        updateTickets(selectedTicket)
        _command.value = Command.ShowActionsOfSelectedLinkedTicket(
                listOf(LinkedTicketAction.Remove, LinkedTicketAction.GoToTicket)
        ) {
            when (it) {
                LinkedTicketAction.Remove -> {
                    deleteRelationOfJiraEntity(relationType, selectedTicket, JiraEntityProjectType.JSDTicket)
                }
                LinkedTicketAction.GoToTicket -> {
                    _command.value = Command.NavigateToTicketDetail(selectedTicket.link)
                }
            }.exhaustive
        }
    }

    /**
     * Rebuilding without a selection removes the highlight set by onLinkedIssueClicked.
     */
    fun onActionsOfSelectedLinkedIssueDismissed() {
        updateIssues()
    }

    fun onActionsOfSelectedLinkedTicketDismissed() {
        updateTickets()
    }

    /**
     * Jira leads to issue linking and JSD to request linking.
     */
    private fun onLinkingOptionSelected(option: LinkingOption) {
        when (option) {
            LinkingOption.Jira -> navigateToLinkIssue()
            LinkingOption.JSD -> navigateToLinkTicket()
        }.exhaustive
    }

    /**
     * Sends the current issue ids per relation type along with the navigation, taken from the
     * issue map at the time of the call.
     */
    private fun navigateToLinkIssue() {
        _command.value = Command.NavigateToLinking(
                linkedEntitiesOf,
                JiraEntityProjectType.JSWIssue,
                mapOfRelationTypeListOfEntityId = relationTypeIssueListMap.map {
                    // Each list of entities becomes a list of ids, and relation types with empty
                    // lists are kept.
                    it.key to it.value.map {
                        it.id
                    }
                }.toMap()
        )
    }

    /**
     * Same as navigateToLinkIssue, but built from the ticket map with project type JSDTicket.
     */
    private fun navigateToLinkTicket() {
        _command.value = Command.NavigateToLinking(
                linkedEntitiesOf,
                JiraEntityProjectType.JSDTicket,
                relationTypeTicketListMap.map {
                    it.key to it.value.map { issue ->
                        issue.id
                    }
                }.toMap()
        )
    }

    /**
     * Called after a link is created elsewhere; it refetches, remembers the new entity for
     * scrolling, and switches to the matching tab.
     */
    fun onEntryLinked(
            entityId: String,
            relationType: EntityLinkingEntityRelationType,
            projectType: JiraEntityProjectType
    ) {
        when (projectType) {
            JiraEntityProjectType.None -> Unit
            JiraEntityProjectType.JSWIssue -> {
                // The result is delivered to the main thread with observeOn, so the pending info
                // set on the next line is already in place when the lists are rebuilt.
                getLinkedEntities()
                recentlyLinkedEntityInfo = RecentlyLinkedEntityInfo(entityId, projectType, relationType)
                // The pager moves only if the user has the matching tab; without it the scroll
                // info is still kept and used by the other tab's rebuild check.
                _tabs.value?.indexOf(JiraLinkedEntityTabType.Issues)?.takeIf { it != -1 }?.let {
                    _command.value = Command.UpdatePagerPosition(it)
                }
            }
            JiraEntityProjectType.JSDTicket -> {
                getLinkedEntities()
                recentlyLinkedEntityInfo = RecentlyLinkedEntityInfo(entityId, projectType, relationType)
                _tabs.value?.indexOf(JiraLinkedEntityTabType.Requests)?.takeIf { it != -1 }?.let {
                    _command.value = Command.UpdatePagerPosition(it)
                }
            }
        }.exhaustive
    }
}
