/*
 * Shows the info tab of an incident as a RecyclerView list fed by IncidentDetailInfoViewModel, and
 * turns the view model's one-off commands into screen pushes, dialogs, a share chooser and an
 * activity launch. setUpUi builds the adapter around view model callbacks and starts the refresh
 * spinner. observeViewModel starts the first load and observes the list result, the more-menu
 * visibility and the command stream. The incident id reaches the fragment only through the
 * arguments written by newInstance. Results come back three ways: fragment result listeners for
 * service selection and timings, onActivityResult for conference setup, and the
 * JiraLinkEntityCallback methods for Jira linking.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentDetailInfoBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.LinkingSourceEntity
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel
import com.brinolix.opsgenie.ui.screens.main.linking.list.LinkedEntitiesOf
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.requireValue
import com.brinolix.opsgenie.util.openSlackChannel

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Implements JiraLinkEntityCallback so Jira link results can reach this screen. Implements
 * HasAndroidInjector so fragments nested under this one can get their Dagger injection from
 * androidInjector.
 */
class IncidentDetailInfoFragment :
    BaseViewPagerFragment(R.layout.fragment_incident_detail_info),
    JiraLinkEntityFragment.JiraLinkEntityCallback, HasAndroidInjector {

    /**
     * Returned by androidInjector(), which is the injector that fragments nested under this one
     * receive.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Backs the viewModels delegate below, so it must be injected before viewModel is first read;
     * onAttach guarantees that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Only handed to the adapter, which uses it when building list rows.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Used only to record breadcrumbs when an action is picked from a selection sheet.
     */
    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    private val binding: FragmentIncidentDetailInfoBinding by FragmentViewBindingDelegate(
        FragmentIncidentDetailInfoBinding::class.java,
        this
    )
    /**
     * Scoped to this fragment and created lazily on first access with the injected factory, so the
     * same instance survives configuration changes.
     */
    private val viewModel: IncidentDetailInfoViewModel by viewModels { viewModelFactory }

    /**
     * Read once from the arguments on first access and cached. A fragment not built through
     * newInstance throws NullPointerException here, including from the dialog tags that embed this
     * id.
     */
    val incidentId: String by lazy {
        arguments?.getString(EXTRA_INCIDENT_ID)
            ?: throw NullPointerException("incidentId cannot be null!")
    }

    /**
     * Kept so the visibility observer can update the item later. It stays null until the menu is
     * prepared, so observer updates before that are dropped; onPrepareOptionsMenu then reads the
     * current value instead.
     */
    private var moreMenuItem: MenuItem? = null
    /**
     * Assigned in setUpUi. A Success result that reaches the observer before then would hit an
     * uninitialized lateinit and throw.
     */
    private lateinit var adapter: IncidentDetailInfoAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field, including the factory
        // behind viewModel, is set before any later lifecycle callback touches it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below are never invoked, and the more item would
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_incident_detail, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item is looked up and its listener reattached on every preparation, because the menu
        // can be rebuilt.
        moreMenuItem = menu.findItem(R.id.action_more)
        moreMenuItem?.isVisible = viewModel.moreMenuItemVisibility.requireValue()
        moreMenuItem?.setOnMenuItemClickListener {
            viewModel.onMoreMenuItemClicked()
            // Returning true marks the click as consumed, so no other menu handling runs for it.
            true
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        with (binding) {
            // Every row interaction goes straight to the view model except Slack. That one is
            // handled by navigateToSlackApp here because opening the channel needs a Context.
            adapter = IncidentDetailInfoAdapter(
                viewModel::onChangeStatusClicked, viewModel::onOtherActionsClicked,
                viewModel::onTimingsClicked, viewModel::onCommandCenterClick,
                ::navigateToSlackApp, viewModel::onIncidentStatusClicked, viewModel::onAddTagClicked,
                viewModel::onSectionItemClicked, viewModel::onServiceClicked,
                viewModel::onAddServiceClicked, resourceProvider,
            )
            // With no item animator, list updates from submitList appear without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.changeVisibilityOfViewByScroll(viewToolbarLine)
            recyclerView.adapter = adapter

            // Pull-to-refresh reloads the whole incident detail through the same path as the first
            // load.
            swipeRefresh.setOnRefreshListener { viewModel.loadIncidentDetail() }
            // The spinner is shown at once because the first load is started in observeViewModel.
            // It is cleared only when a Success or Error result arrives.
            swipeRefresh.isRefreshing = true
        }
    }

    override fun observeViewModel() {
        // The load is started before the observers are attached. Its results, including Loading,
        // are then delivered through infoItems.
        viewModel.loadIncidentDetail()
        viewModel.infoItems.nonNullObserve(this) {
            // Success and Error both stop the spinner. An Error leaves the last submitted list on
            // screen and only adds an error snackbar.
            when (it) {
                is Result.Success -> {
                    adapter.submitList(it.data)
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Error -> {
                    binding.swipeRefresh.updateRefresh(false)
                    showSnackbarMessage(GeniebarMessage.Error(it.message))
                }
                is Result.Loading -> {
                    binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
        // Keeps an already prepared menu item in sync. Before the menu exists this only updates
        // nothing.
        viewModel.moreMenuItemVisibility.nonNullObserve(this) { moreMenuItem?.isVisible = it }
        // The when is used as an expression, so the compiler requires it to cover every Command
        // case. Most push branches build a back-stack tag from an identifier, for example an
        // incident id "42" gives "incident_status_42".
        viewModel.command.nonNullObserve(this) {
            when (it) {
                is IncidentDetailInfoViewModel.Command.NavigateToAlertDetail -> {
                    pushFragment(
                        AlertDetailFragment.newInstance(it.alertIdentifier),
                        "alert_detail_${it.alertIdentifier.qualifier}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToAssociatedAlerts -> {
                    pushFragment(
                        IncidentAssociatedAlertsFragment.newInstance(it.incidentId),
                        "incident_associated_alerts_${it.incidentId}",
                    )
                }
                IncidentDetailInfoViewModel.Command.NavigateToBack -> {
                    popFragment()
                }
                is IncidentDetailInfoViewModel.Command.NavigateToExtraProperties -> {
                    pushFragment(
                        IncidentExtraPropertiesFragment.newInstance(it.incidentId),
                        "incident_extra_properties_${it.incidentId}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToIccSetup -> {
                    // Skipped when the fragment has no context. startActivityForResult resolves to
                    // the fragment's own method, so the result returns to onActivityResult under
                    // REQUEST_CODE_ICC_SETUP.
                    context?.apply {
                        startActivityForResult(
                            IccSetupActivity.newIntent(this, it.videoConference),
                            REQUEST_CODE_ICC_SETUP
                        )
                    }
                }
                is IncidentDetailInfoViewModel.Command.NavigateToIncidentStatus -> {
                    pushFragment(
                        IncidentStatusFragment.newInstance(it.incidentId, true),
                        "incident_status_${it.incidentId}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToLinkedIssues -> {
                    // Linked issues and linked tickets push the same fragment type under the same
                    // tag, "jira_linked_entities_" plus the id. They differ only in the tab that
                    // opens.
                    pushFragment(
                        JiraLinkedEntitiesFragment.newInstance(
                        LinkedEntitiesOf.Incident(it.incidentId),
                        JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Issues,
                    ), "jira_linked_entities_${it.incidentId}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToLinkIssue -> {
                    // Issues and tickets share navigateToLinkEntity and differ only in the project
                    // type passed to it.
                    navigateToLinkEntity(it.incidentId, JiraEntityProjectType.JSWIssue)
                }
                is IncidentDetailInfoViewModel.Command.NavigateToLinkedTickets -> {
                    pushFragment(
                        JiraLinkedEntitiesFragment.newInstance(
                            LinkedEntitiesOf.Incident(it.incidentId),
                            JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType.Requests,
                        ), "jira_linked_entities_${it.incidentId}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToLinkTicket -> {
                    navigateToLinkEntity(it.incidentId, JiraEntityProjectType.JSDTicket)
                }
                is IncidentDetailInfoViewModel.Command.NavigateToPostmortem -> {
                    pushFragment(
                        PostmortemFragment.newInstance(it.postmortemIdentifier, true),
                        "postmortem_${it.postmortemIdentifier.qualifier}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToResponders -> {
                    pushFragment(
                        IncidentRespondersFragment.newInstance(it.incident),
                        "incident_responders_${it.incident.id}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToSelectService -> {
                    // The listener is registered on childFragmentManager before the dialog is
                    // shown, so the result can be delivered to it. Re-registering under the same
                    // key replaces the earlier listener. A missing or empty selection is ignored,
                    // so only a non-empty list reaches the view model.
                    childFragmentManager.setFragmentResultListener(
                        REQUEST_KEY_SELECT_SERVICE,
                        this@IncidentDetailInfoFragment
                    ) { _, bundle ->
                        val selectedServices = bundle.getParcelableArrayList<ImpactedService>(REQUEST_KEY_SELECT_SERVICE)
                        if (!selectedServices.isNullOrEmpty()) {
                            viewModel.onImpactedServicesSelected(selectedServices)
                        }
                    }

                    showDialogFragmentSafely(
                        "select_service_${it.incidentId}"
                    ) {
                        // The incident's current services are turned into id/name pairs so the
                        // dialog opens with them preselected.
                        val initialSelectedServices = it.currentServices.map { service ->
                            IdNamePair(service.id, service.name)
                        }
                        // The same key string fills both key arguments, and the listener above
                        // reads the list out of the result bundle under that key too.
                        SelectServiceDialogFragment.newInstanceForResult(
                            emptyList(),
                            initialSelectedServices,
                            REQUEST_KEY_SELECT_SERVICE,
                            REQUEST_KEY_SELECT_SERVICE
                        )
                    }
                }
                is IncidentDetailInfoViewModel.Command.NavigateToServiceDetail -> {
                    pushFragment(
                        ServiceDetailFragment.newInstance(ServiceDetailFragment.ServiceIdentifier(it.serviceId)),
                        "service_detail_${it.serviceId}"
                    )
                }
                is IncidentDetailInfoViewModel.Command.NavigateToTimings -> {
                    // This listener is registered on the activity's fragment manager and tied to
                    // viewLifecycleOwner, so it is removed when this view is destroyed. The same
                    // key is handed to IncidentTimingsFragment. A missing flag reads as false, so
                    // the view model only reloads timings on an explicit true. If activity is
                    // null, nothing is registered, yet the screen is still pushed.
                    activity?.supportFragmentManager?.setFragmentResultListener(
                        REQUEST_KEY_TIMING,
                        viewLifecycleOwner
                    ) { _, bundle ->
                        bundle.getBoolean(IncidentTimingsFragment.RESULT_TIMING_UPDATED).also {
                            if (it) viewModel.onTimingsUpdated()
                        }
                    }
                    pushFragment(
                        IncidentTimingsFragment.newInstance(it.incident, REQUEST_KEY_TIMING),
                        "incident_timings_${it.incident.id}",
                    )
                }
                is IncidentDetailInfoViewModel.Command.ShareIncidentUrl -> {
                    shareIncidentUrl(it.text)
                }
                is IncidentDetailInfoViewModel.Command.ShowActionsOfSelectedImpactedService -> {
                    showActionsOfSelectedImpactedService(it.actions, it.onActionSelected)
                }
                is IncidentDetailInfoViewModel.Command.ShowConfirmationDialog -> {
                    showConfirmationDialog(it.message, it.onConfirm)
                }
                is IncidentDetailInfoViewModel.Command.ShowDialog -> {
                    // The command builds its own dialog from a Context. It is dropped if the
                    // fragment is detached.
                    context?.also { ctx ->
                        it.showDialog(ctx)
                    }
                }
                is IncidentDetailInfoViewModel.Command.ShowDialogFragment -> {
                    // Shows a fragment prepared by the view model, under the tag the view model
                    // chose.
                    showDialogFragmentSafely(
                        it.tag
                    ) {
                        it.fragment
                    }
                }
                is IncidentDetailInfoViewModel.Command.ShowMoreMenuActions -> {
                    showActionsOfMoreMenu(it.actions, it.onActionSelected)
                }
            }.exhaustive
        }
    }

    /**
     * Issue and ticket linking open the same dialog type under one fixed tag, "jira_link_entity",
     * and differ only in projectType.
     */
    private fun navigateToLinkEntity(incidentId: String, projectType: JiraEntityProjectType) {
        showDialogFragmentSafely("jira_link_entity") {
            JiraLinkEntityFragment.newInstance(
                LinkingSourceEntity.IncidentEntity(incidentId),
                projectType,
                emptyMap(),
            )
        }
    }

    /**
     * The message is used as the dialog title. onConfirm runs only on the positive button; cancel
     * just closes the dialog. Nothing is shown without a context.
     */
    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        context?.also {
            MaterialDialog(it).showSafely {
                title(text = message)
                positiveButton(R.string.ok) {
                    onConfirm()
                }
                negativeButton(R.string.dialog_cancel)
            }
        }
    }

    /**
     * Wraps each action with its title so the bottom sheet can hand the chosen action back. A
     * breadcrumb is logged before the view model's callback runs.
     */
    private fun showActionsOfMoreMenu(
        actions: List<IncidentDetailMoreMenuAction>,
        onActionSelected: (action: IncidentDetailMoreMenuAction) -> Unit
    ) {
        val items = actions.map {
            SingleSelectionItem(it.title, it)
        }
        // The braces are literal around the interpolated id, so an incident id "42" yields the tag
        // "single_selection_{42}_more_menu_actions".
        showDialogFragmentSafely(
            "single_selection_{$incidentId}_more_menu_actions"
        ) {
            SingleSelectionBottomSheetDialogFragment.newInstance(
                items = items
            ) {
                errorEventLogger.recordBreadcrumb("IncidentDetailFragment $it of more menu selected.")
                onActionSelected(it)
            }
        }
    }

    private fun showActionsOfSelectedImpactedService(
        actions: List<IncidentDetailServiceAction>,
        onActionSelected: (action: IncidentDetailServiceAction) -> Unit
    ) {
        // Actions that need confirmation get the colorTextConfirmation theme attribute as an extra
        // argument. All other actions use the item's default styling.
        val items = actions.map {
            if (it.confirmationRequired) {
                SingleSelectionItem(it.title, it, R.attr.colorTextConfirmation)
            } else {
                SingleSelectionItem(it.title, it)
            }
        }
        showDialogFragmentSafely(
            "single_selection_{$incidentId}_service_actions"
        ) {
            SingleSelectionBottomSheetDialogFragment.newInstance(
                items = items
            ) {
                errorEventLogger.recordBreadcrumb("IncidentDetailFragment $it of impacted service selected.")
                onActionSelected(it)
            }
        }
    }

    /**
     * Passed to the adapter as a method reference. It does nothing when the fragment has no
     * context.
     */
    internal fun navigateToSlackApp(slack: IncidentDetailInfoItem.Communication.Slack) {
        context?.also {
            openSlackChannel(it, slack.workspaceId, slack.channelId)
        }
    }

    private fun shareIncidentUrl(text: String) {
        // Sends the text as plain text through the system chooser titled "Share via", so the user
        // picks the target app.
        with(Intent(Intent.ACTION_SEND)) {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(this, "Share via"))
        }
    }

    /**
     * Only the conference setup request is handled here. Success produces no UI from this method.
     * A cancel carrying an error-message extra shows it as an error snackbar; a cancel with no
     * data, or with no such extra, stays silent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_ICC_SETUP) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                if (data.hasExtra(IccSetupActivity.RESULT_ERROR_MESSAGE)) {
                    data.getStringExtra(IccSetupActivity.RESULT_ERROR_MESSAGE)?.also {
                        showSnackbarMessage(GeniebarMessage.Error(it))
                    }
                }
            }
        }
    }

    /**
     * Called from the Jira link flow; its message is shown as a success snackbar.
     */
    override fun showSuccessMessageForLinkedJiraEntity(message: String) {
        showSnackbarMessage(GeniebarMessage.Success(message))
    }
    override fun onJiraEntityLinked(
        entityId: String,
        relationType: EntityLinkingEntityRelationType,
        projectType: JiraEntityProjectType
    ) {
    }

    companion object {

        /**
         * Serves both as the fragment-result request key and as the bundle key under which the
         * selected services come back.
         */
        private const val REQUEST_KEY_SELECT_SERVICE = "select_service_request"
        /**
         * Matched in onActivityResult to recognise results from the conference setup activity.
         */
        const val  REQUEST_CODE_ICC_SETUP = 35

        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")

        /**
         * Handed to IncidentTimingsFragment and used to register the listener that waits for its
         * timing-updated flag.
         */
        private const val REQUEST_KEY_TIMING = "info_timing_request"

        /**
         * The only path that fills the arguments incidentId reads. For example, newInstance("42")
         * stores "42" under EXTRA_INCIDENT_ID.
         */
        fun newInstance(incidentId: String) =
            IncidentDetailInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INCIDENT_ID, incidentId)
                }
            }
    }
}
