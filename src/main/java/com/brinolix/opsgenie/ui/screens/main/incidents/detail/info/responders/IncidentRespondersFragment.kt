/*
 * Shows the responders of one incident as a pull-to-refresh list with an empty state and an
 * add-responder action in the options menu. The view model's state drives the list, the refresh
 * spinner and the menu action, and its one-time events open a profile, an actions sheet or the
 * edit-role dialog. Dialog results come back through fragment result listeners on the child
 * fragment manager and go to the view model. The incident comes from the arguments that
 * newInstance sets, and the lateinit adapter must be created in setUpUi before the render setup
 * reads it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentIncidentRespondersBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragmentResult
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class IncidentRespondersFragment :
    BaseFragment(R.layout.fragment_incident_responders),
    ToolbarConfigurableFragment,
    HasAndroidInjector {

    companion object {

        const val TAG = "incident_responders"
        /**
         * The edit-role dialog gets this key and the listener in the NavigateToEditResponderRole
         * branch listens on it, so the two must stay equal.
         */
        private const val EDIT_RESPONSE_ROLE_REQUEST_KEY = "edit_response_role"
        /**
         * This is the only place that puts the incident into the arguments; the incident property
         * throws if a fragment was built any other way.
         */
        fun newInstance(incident: Incident) = IncidentRespondersFragment().apply {
            arguments = bundleOf(EXTRA_INCIDENT to incident)
        }

        /**
         * Both newInstance and the incident getter use this key, so the stored Parcelable is read
         * back under the same name.
         */
        private val EXTRA_INCIDENT = generateExtraKey("incident")
    }

    private val binding by FragmentViewBindingDelegate(FragmentIncidentRespondersBinding::class.java, this)
    /**
     * The lazy read happens on first access, so a missing argument fails when the incident is
     * first used, not when the fragment is created.
     */
    val incident: Incident by lazy { arguments?.getParcelable(EXTRA_INCIDENT) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!") }
    private lateinit var adapter: IncidentRespondersAdapter

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var userRightManager: UserRightManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first read, which must come after onAttach
     * has injected viewModelFactory.
     */
    private val viewModel: IncidentRespondersViewModel by viewModels { viewModelFactory }
    /**
     * These four stay null until the menu is prepared or state arrives; a null Boolean means no
     * state update has come yet, so onPrepareOptionsMenu keeps the menu's own default.
     */
    private var addResponderButton: View? = null
    private var addResponderMenuItem: MenuItem? = null
    private var addResponderButtonEnabled: Boolean? = null
    private var addResponderMenuItemVisible: Boolean? = null

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    init {
        // The render and event blocks are set up in init, but their state and binding lambdas are
        // only evaluated later, once the view exists.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { recyclerView }.setup {
                // Turning off motion event splitting stops two list items from taking touches at
                // the same time.
                setMotionEventSplittingEnabled(false)
                layoutManager = LinearLayoutManager(context)
                // This converts 4dp to pixels; at a density of 2.0 that is 8f, and toInt truncates
                // it to 8.
                val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
                addItemDecoration(LinearItemSpacingDecoration(spacing, false))
                // The qualified this is needed because inside setup the receiver is the
                // RecyclerView, whose own adapter property would otherwise shadow the fragment's
                // field.
                adapter = this@IncidentRespondersFragment.adapter
            }

            view { swipeRefresh }.setup {
                setOnRefreshListener { viewModel.onRefresh() }

                this.listenTo { ongoingRequest }
                    .update { ongoingRequest -> updateRefresh(ongoingRequest) }
            }

            // The value is cached before it is applied, because the button may not exist yet;
            // onPrepareOptionsMenu applies the cached value later.
            this.listenTo { addResponderButtonEnabledState }
                .update { isEnabled ->
                    addResponderButtonEnabled = isEnabled
                    addResponderButton?.isEnabled = isEnabled
                }

            this.listenTo { addResponderMenuItemVisibility }
                .update { isVisible ->
                    addResponderMenuItemVisible = isVisible
                    addResponderMenuItem?.isVisible = isVisible
                }

            // Each new list of items also stops the refresh spinner, so a finished load clears it
            // even if ongoingRequest has not updated yet.
            this.listenTo { responderItems(incident, userRightManager) }
                .update { items ->
                    binding.swipeRefresh.updateRefresh(false)
                    // Empty state is shown only for a loaded, empty list
                    binding.emptyState.visibility = if (items?.isEmpty() == true) View.VISIBLE else View.GONE
                    adapter.submitList(items)
                }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            // The when is used as a value through exhaustive, so each event subtype needs a
            // branch.
            when (val event = it) {
                is IncidentRespondersViewModel.IncidentRespondersEvent.NavigateToProfile -> pushFragment(ProfileFragment.newInstance(event.basicProfile), "user_${event.basicProfile.userId}")
                is IncidentRespondersViewModel.IncidentRespondersEvent.ShowActionsOfSelectedResponder -> showActionsOfSelectedResponder(event.actions, event.onActionSelected)
                is IncidentRespondersViewModel.IncidentRespondersEvent.NavigateToEditResponderRole -> {
                    // A new listener is registered each time this event arrives, replacing any
                    // earlier one for the same key; the result bundle is ignored and only tells
                    // the view model to reload the roles.
                    childFragmentManager.setFragmentResultListener(EDIT_RESPONSE_ROLE_REQUEST_KEY, this@IncidentRespondersFragment) { _, _ -> viewModel.onResponseRolesOfResponderUpdated() }
                    // The dialog gets the same request key, so its result reaches the listener
                    // registered just above.
                    showDialogFragmentSafely("incident_edit_responder_roles_${incident.id}") { IncidentEditResponseRolesOfResponderFragment.newInstance(event.incidentId, EDIT_RESPONSE_ROLE_REQUEST_KEY, event.responder, event.idsOfExistingRolesOfResponder) }
                }
            }.exhaustive
        }
    }

    override val toolbarConfiguration: ToolbarConfiguration get() = ToolbarConfiguration(title = "Responders", toolbarBackgroundColorAttr = R.attr.colorBackgroundToolbar, statusBarColorAttr = R.attr.colorBackgroundToolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add-responder item inflated here is looked up again in onPrepareOptionsMenu, where
        // its button is wired.
        inflater.inflate(R.menu.menu_responders, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu item and button stay null until the menu is prepared, and state updates that
        // come earlier are kept and applied here. The references are refreshed every time the
        // menu is prepared again.
        addResponderMenuItem = menu.findItem(R.id.action_add_responder)
        // If the item has no action view, or the view has no such button, this stays null and
        // neither clicks nor enabled state are applied.
        addResponderButton = addResponderMenuItem?.actionView?.findViewById(R.id.button_add_responder)
        addResponderButton?.setOnClickListener { showSelectResponderDialog() }
        addResponderButtonEnabled?.let { addResponderButton?.isEnabled = it }
        addResponderMenuItemVisible?.let { addResponderMenuItem?.isVisible = it }
    }

    /**
     * The listener is registered while setting up the UI, so a result from the select dialog
     * reaches this fragment even after it is recreated.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = IncidentRespondersAdapter { responder -> viewModel.onResponderClicked(responder) }
        registerSelectRecipientResultListener()
    }

    private fun showActionsOfSelectedResponder(actions: List<IncidentRespondersViewModel.ResponderListItemAction>, onActionSelected: (IncidentRespondersViewModel.ResponderListItemAction) -> Unit) {
        // Actions that need confirmation get the confirmation text colour attribute; the action
        // itself is carried as the item's value.
        val actionItems = actions.map { action ->
            if (action.confirmationRequired) SingleSelectionItem(action.title, action, R.attr.colorTextConfirmation)
            else SingleSelectionItem(action.title, action)
        }
        showDialogFragmentSafely("single_selection_${incident.id}_incident_responder_actions") {
            // The chosen item's value is handed straight to the callback that came with the event.
            SingleSelectionBottomSheetDialogFragment.newInstance(items = actionItems) { selectedAction -> onActionSelected(selectedAction) }
        }
    }

    private fun showSelectResponderDialog() {
        showDialogFragmentSafely("select_recipient_${incident.id}_incident_responders") {
            // The user can pick one team or one user, and nothing more.
            SelectRecipientDialogFragment.newInstance(
                recipientTypes = listOf(RecipientType.Team, RecipientType.User),
                buttonText = "Add responder",
                isMultipleChoice = false
            )
        }
    }

    /**
     * Both the listener key and the bundle key must match what the select dialog writes, or
     * results are silently dropped.
     */
    private fun registerSelectRecipientResultListener() {
        val requestClass = SelectRecipientDialogFragment::class
        // The dialog stores its result under "<dialog class>_<result class>_RESULT_KEY"
        childFragmentManager.setFragmentResultListener(requestClass.getRequestKeyNameFor(""), this) { _, bundle ->
            val result = bundle.getParcelable<SelectRecipientDialogFragmentResult>(
                "${requestClass.simpleName}_${SelectRecipientDialogFragmentResult::class.simpleName}_RESULT_KEY"
            )
            // A missing or unreadable result is ignored.
            if (result != null) {
                val (selectedRecipients) = result
                // Only the first selected recipient is used; the list must not be empty, since
                // first() throws on an empty list.
                viewModel.onResponderSelected(selectedRecipients.first())
            }
        }
    }

    /**
     * The screen is recorded with the incident id after the data map passes through
     * filterNotNullValues.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            screenName = AnalyticScreenType.IncidentResponders.screenName, data = mapOf("incidentId" to incident.id).filterNotNullValues()
        )
    }
}
