/*
 * Shows an alert's or incident's linked Jira entities as tabs in a view pager, and turns the view
 * model's commands into bottom sheets, URL launches, back navigation and a linking dialog. The
 * creation arguments are read lazily. The view model's tabs stream rebuilds the pager adapter on
 * each emission, while its command stream is dispatched through one exhaustive when. User input
 * reaches the view model through the link menu item, the action sheet callbacks and dismissals,
 * and the JiraLinkEntityCallback methods. Dagger injection in onAttach must happen before the view
 * model is first used, because the view model lazy reads viewModelFactory.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentJiraLinkedEntitiesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.LinkingSourceEntity
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the JiraLinkEntityCallback for the linking dialog it opens, and as the injector host for
 * its children.
 */
class JiraLinkedEntitiesFragment : BaseFragment(R.layout.fragment_jira_linked_entities),
    ToolbarConfigurableFragment,
    HasAndroidInjector, JiraLinkEntityFragment.JiraLinkEntityCallback {

    companion object {

        const val TAG = "jira_linked_entities"
        /**
         * These keys are written by newInstance and read back by the lazy properties below, so
         * they must stay identical in both places.
         */
        private val EXTRA_LINKED_ENTITIES_OF = generateExtraKey("linked_entities_of")
        private val EXTRA_TARGET_LINKED_ENTITY_TAB_TYPE =
            generateExtraKey("target_linked_entity_tab_type")

        /**
         * Only this factory fills the arguments. Without them, the first read of linkedEntitiesOf
         * throws.
         */
        fun newInstance(
            linkedEntitiesOf: LinkedEntitiesOf,
            targetLinkedEntityTabType: JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType,
        ) = JiraLinkedEntitiesFragment().apply {
            arguments = bundleOf(
                EXTRA_LINKED_ENTITIES_OF to linkedEntitiesOf,
                EXTRA_TARGET_LINKED_ENTITY_TAB_TYPE to targetLinkedEntityTabType,
            )
        }

    }

    /**
     * Set to an empty adapter in setUpUi, then replaced by a fresh one on every tabs emission.
     */
    private lateinit var adapter: OGViewPagerAdapter

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val linkedEntitiesOf by lazy {
        // The lookup runs on first access. It throws if the arguments are missing or lack the key.
        arguments?.getParcelable<LinkedEntitiesOf>(EXTRA_LINKED_ENTITIES_OF)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    val targetLinkedEntityTabType by lazy {
        // When no tab type was stored, the value falls back to the Issues tab.
        arguments?.getParcelable<JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType>(EXTRA_TARGET_LINKED_ENTITY_TAB_TYPE)
            ?: JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Issues
    }

    private val binding by FragmentViewBindingDelegate(FragmentJiraLinkedEntitiesBinding::class.java, this)

    // Scoped to this fragment's store, with fresh creation extras on each creation
    private val viewModel by createViewModelLazy(
        JiraLinkedEntitiesViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and androidInjector are set
        // before any child fragment or lazy view model needs them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu supplies the action_link item that onPrepareOptionsMenu wires up.
        inflater.inflate(R.menu.menu_jira_linked_entities, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // If the item is absent from the menu, the method returns early and no listener is
        // attached.
        val item = menu.findItem(R.id.action_link) ?: return
        // The listener is reattached each time the menu is prepared. Returning true marks the
        // click as handled.
        item.setOnMenuItemClickListener {
            viewModel.onLinkMenuActionClicked()
            true
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // This empty adapter only gives the pager and tab layout something to bind to until the
        // first tabs emission arrives.
        adapter = OGViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // Once linked this way, the tab layout follows later adapter swaps, so each adapter
        // rebuilt in observeViewModel refreshes the tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun observeViewModel() {
        // Each emission discards the previous pages. Tabs appear in list order, titled by enum
        // name, for example "Issues" then "Requests".
        viewModel.tabs.nonNullObserve(this) { tabs ->
            adapter = OGViewPagerAdapter(childFragmentManager)
            tabs.forEach {
                when (it) {
                    JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Issues -> {
                        // The trailing exhaustive makes adding a new tab type a compile error
                        // until it gets a branch here.
                        adapter.addFragment(it.name, JiraLinkedIssuesListFragment.newInstance())
                    }
                    JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Requests -> {
                        adapter.addFragment(it.name, JiraLinkedTicketsListFragment.newInstance())
                    }
                }.exhaustive
            }
            // Setting the new adapter replaces every page with the ones just built.
            binding.viewPager.adapter = adapter
        }
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is JiraLinkedEntitiesViewModel.Command.ShowLinkingOptions -> showLinkingOptions(command.options,
                    command.onOptionSelected)
                is JiraLinkedEntitiesViewModel.Command.UpdatePagerPosition -> binding.viewPager.setCurrentItem(
                    command.position,
                    true)
                // Pops this screen off the back stack.
                JiraLinkedEntitiesViewModel.Command.GoBack -> popFragment()
                is JiraLinkedEntitiesViewModel.Command.ShowActionsOfSelectedLinkedIssue -> {
                    showActionsOfSelectedLinkedIssue(command.actions, command.onActionSelected)
                }
                is JiraLinkedEntitiesViewModel.Command.NavigateToIssueDetail -> {
                    // When the fragment is detached, context is null and the URL is silently not
                    // opened.
                    context?.let { launchUrl(it, command.url) }
                }

                is JiraLinkedEntitiesViewModel.Command.ShowActionsOfSelectedLinkedTicket -> {
                    showActionsOfSelectedLinkedTicket(command.actions, command.onActionSelected)
                }
                is JiraLinkedEntitiesViewModel.Command.NavigateToTicketDetail -> {
                    context?.let { launchUrl(it, command.url) }
                }
                is JiraLinkedEntitiesViewModel.Command.NavigateToLinking -> {
                    // The dialog is shown under the tag "jira_link_entity". It reports results
                    // back through onJiraEntityLinked and showSuccessMessageForLinkedJiraEntity.
                    showDialogFragmentSafely("jira_link_entity") {
                        // Converts the owner into a linking source that keeps the same id, for
                        // example Alert(alertId) becomes AlertEntity(alertId).
                        val linkingSourceEntity = command.linkedEntitiesOf.let {
                            when (it) {
                                is LinkedEntitiesOf.Alert -> LinkingSourceEntity.AlertEntity(it.alertId)
                                is LinkedEntitiesOf.Incident -> LinkingSourceEntity.IncidentEntity(it.incidentId)
                            }
                        }
                        // Forwards the project type and the map of relation types to entity ids
                        // from the command.
                        JiraLinkEntityFragment.newInstance(linkingSourceEntity,
                            command.jiraEntityProjectType,
                            command.mapOfRelationTypeListOfEntityId
                        )
                    }
                }
            }.exhaustive
        }

    }

    /**
     * Builds a bottom sheet of issue actions. Actions with confirmationRequired are tinted with
     * colorTextConfirmation.
     */
    private fun showActionsOfSelectedLinkedIssue(
        actions: List<JiraLinkedEntitiesViewModel.LinkedIssueAction>,
        onActionSelected: (JiraLinkedEntitiesViewModel.LinkedIssueAction) -> Unit,
    ) {
        val items = actions.map {
            if (it.confirmationRequired) {
                // Each action must also implement Parcelable at runtime, or this cast throws
                // ClassCastException.
                SingleSelectionItem(it.title,
                    it as Parcelable,
                    R.attr.colorTextConfirmation)
            } else {
                SingleSelectionItem(it.title, it as Parcelable)
            }
        }
        showDialogFragmentSafely("single_selection_jira_linked_issue_actions") {
            SingleSelectionBottomSheetDialogFragment.newInstance(items = items) {
                // The sheet hands back the Parcelable payload, which is cast back to the action
                // type it was built from.
                onActionSelected(it as JiraLinkedEntitiesViewModel.LinkedIssueAction)
            }.apply {
                // ON_DESTROY fires whenever the sheet is destroyed, whether after a selection or a
                // plain dismissal, so the view model hears about every close.
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        viewModel.onActionsOfSelectedLinkedIssueDismissed()
                    }
                })
            }
        }
    }

    /**
     * Mirrors the issue version but for ticket actions, with its own dialog tag and dismissal
     * callback.
     */
    private fun showActionsOfSelectedLinkedTicket(
        actions: List<JiraLinkedEntitiesViewModel.LinkedTicketAction>,
        onActionSelected: (JiraLinkedEntitiesViewModel.LinkedTicketAction) -> Unit,
    ) {
        val items = actions.map {
            if (it.confirmationRequired) {
                SingleSelectionItem(it.title,
                    it as Parcelable,
                    R.attr.colorTextConfirmation)
            } else {
                SingleSelectionItem(it.title, it as Parcelable)
            }
        }
        showDialogFragmentSafely("single_selection_jira_linked_ticket_actions") {
            SingleSelectionBottomSheetDialogFragment.newInstance(items = items) {
                onActionSelected(it as JiraLinkedEntitiesViewModel.LinkedTicketAction)
            }.apply {
                // The dismissal is reported through the ticket-specific view model method, not the
                // issue one.
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        viewModel.onActionsOfSelectedLinkedTicketDismissed()
                    }
                })
            }
        }
    }

    /**
     * Unlike the action sheets, linking options get no confirmation tint and no dismissal
     * observer.
     */
    private fun showLinkingOptions(
        options: List<JiraLinkedEntitiesViewModel.LinkingOption>,
        onOptionSelected: (JiraLinkedEntitiesViewModel.LinkingOption) -> Unit,
    ) {
        val items = options.map {
            // Each option's payload must be Parcelable so it can travel through the sheet and come
            // back in onOptionSelected.
            SingleSelectionItem(it.title, it as Parcelable)
        }
        showDialogFragmentSafely("single_selection_linking_options") {
            SingleSelectionBottomSheetDialogFragment.newInstance(items = items) {
                onOptionSelected(it as JiraLinkedEntitiesViewModel.LinkingOption)
            }
        }
    }

    /**
     * The toolbar title is a fixed string, so it does not depend on the tab or the owning entity.
     */
    override val toolbarConfiguration get() = ToolbarConfiguration("Linked items")
    override fun onJiraEntityLinked(entityId: String, relationType: EntityLinkingEntityRelationType, projectType: JiraEntityProjectType) {
        // Passes the newly linked entity's id, relation type and project type to the view model.
        viewModel.onEntryLinked(entityId, relationType, projectType)
    }

    override fun showSuccessMessageForLinkedJiraEntity(message: String) {
        // Shows the dialog's message as a success snackbar on this screen.
        showSnackbarMessage(GeniebarMessage.Success(message = message))
    }

    /**
     * Returns the injected dispatcher so child fragments can get their dependencies through this
     * fragment.
     */
    override fun androidInjector() = androidInjector
}
