/*
 * Hosts the alerts screen. Dependencies are injected on attach. View state from AlertsViewModel
 * drives the pager, multi-select controls, action buttons and banner, and the view model's
 * one-time events become navigation, dialogs and sheets. Options menu items are looked up on each
 * prepare and cached, so state-driven visibility updates reach them only once the menu exists.
 * Creating an alert starts an activity for result, and a successful result is shown as a snackbar.
 * New arguments sent to an existing instance go to the view model as a saved search or a filter
 * type, with the saved search taking priority.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.fragment.BackPressReceiverFragment
import com.brinolix.opsgenie.ui.common.fragment.BackStackLifecycle
import com.brinolix.opsgenie.ui.common.fragment.RenewableFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.launchAlertListInJiraAppIfAvailable
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements the host's side-menu, back-stack, toolbar, back-press and renewal contracts, and
 * returns its own injected DispatchingAndroidInjector through HasAndroidInjector.
 */
class AlertsFragment : BaseFragment(R.layout.fragment_alerts),
    SideMenuFragment,
    BackStackLifecycle,
    ToolbarConfigurableFragment,
    BackPressReceiverFragment,
    RenewableFragment,
    HasAndroidInjector {

    companion object {
        /**
         * Argument keys made by generateExtraKey. The newInstance factories, onNewArgs and
         * logScreen all read or write these same keys, so they must stay in step.
         */
        val EXTRA_INITIAL_FILTER_TYPE = generateExtraKey("initial_filter_type")
        val EXTRA_INITIAL_SAVED_SEARCH = generateExtraKey("initial_saved_search")

        const val TAG = "alerts"

        fun newInstance(): AlertsFragment {
            return AlertsFragment()
        }

        /**
         * Each factory sets at most one of the two keys. When both are present, onNewArgs checks
         * the saved search first.
         */
        fun newInstance(filterType: AlertFilterType): AlertsFragment {
            return AlertsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_INITIAL_FILTER_TYPE, filterType)
                }
            }
        }

        fun newInstance(savedSearch: SavedSearch): AlertsFragment {
            return AlertsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_INITIAL_SAVED_SEARCH, savedSearch)
                }
            }
        }
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var alertsAnalyticTracker: AlertsAnalyticTracker

    @Inject
    lateinit var userRightManager: UserRightManager

    internal val binding by FragmentViewBindingDelegate(FragmentAlertsBinding::class.java, this)

    /**
     * The view model is created lazily, and the factory is read only on first access. That access
     * must come after onAttach has injected viewModelFactory.
     */
    internal val viewModel by viewModels<AlertsViewModel> { viewModelFactory }

    internal lateinit var alertsPagerAdapter: OGViewPagerAdapter
    /**
     * These menu items stay null until onPrepareOptionsMenu runs, so every use of them is
     * null-safe.
     */
    private var moreMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null
    private var createAlertMenuItem: MenuItem? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Both init blocks run during construction, before injection. They pass lambdas so that
     * viewModel and binding are resolved only when state or events are consumed, not here.
     */
    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            // Menu visibility is mapped from state and applied through updateMenuItemsVisibility.
            // onPrepareOptionsMenu applies the same mapping by hand.
            listenTo(MenuItemsVisibilityFromState(this@AlertsFragment))
                .update(MenuItemsVisibilityUpdater(this@AlertsFragment))
            view(ViewPagerSelector).setup(ViewPagerSetup(this@AlertsFragment, this))
            // The multi-select container is shown or hidden according to the multi-select options
            // in state.
            view(MultiSelectContainerSelector).listenTo(MultiSelectOptionsSelector)
                .update(MultiSelectContainerVisibility)
            view(MultiSelectAckButtonSelector).setup(MultiSelectAckButtonBinder(this, this@AlertsFragment))
            view(UnackActionButtonSelector).setup(UnackButtonBinder(this, this@AlertsFragment))
            view(CloseActionButtonSelector).setup(CloseButtonBinder(this, this@AlertsFragment))
            view(AllActionsButtonSelector).setup(OtherActionsButtonBinder(this@AlertsFragment))
            view(TransitionBannerSelector).setup(TransitionBannerBinder(this, this@AlertsFragment))
        }
    }

    init {
        // Each one-time event from the view model leads to exactly one UI action in this block.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { state ->
            when (state) {
                is AlertsEvent.ShowSavedSearchList -> {
                    showSavedSearchList(state.savedSearches)
                }
                is AlertsEvent.NavigateToAlertDetail -> {
                    // The back-stack tag includes the alert qualifier, so detail screens for
                    // different alerts get different tags.
                    pushFragment(
                        AlertDetailFragment.newInstance(state.alertIdentifier),
                        "alert_detail_" + state.alertIdentifier.qualifier
                    )
                }
                is AlertsEvent.ShowConfirmationDialog -> {
                    showConfirmationDialog(state.message, state.onConfirm)
                }
                is AlertsEvent.ShowAlertListActions -> {
                    showAlertListActions(state.actions, state.onActionSelected)
                }
                is AlertsEvent.ShowDialog -> state.showDialog(requireContext())
                is AlertsEvent.ShowDialogFragment -> {
                    // The provider's result is forced non-null. A ShowDialogFragment event for
                    // which it returns null throws here.
                    showDialogFragmentSafely(state.tag) { DialogFragmentProvider(this@AlertsFragment, state)()!! }
                }
                is AlertsEvent.NavigateToJiraAppFromBanner -> {
                    // When the event has no cloud name, a fixed fallback name is passed instead.
                    launchAlertListInJiraAppIfAvailable(state.isJiraAppAvailable, state.atlassianCloudName ?: "examplesite", requireContext())
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields, viewModelFactory among
        // them, are set before any later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_alerts, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // These references are kept so updateMenuItemsVisibility can toggle the items later. Until
        // the menu is prepared they are null and visibility updates do nothing. Listeners are
        // attached again on each prepare, and the items take the state's visibility, as a menu
        // built again starts with all of them shown.
        moreMenuItem = menu.findItem(R.id.action_more)
        cancelMenuItem = menu.findItem(R.id.action_cancel)
        createAlertMenuItem = menu.findItem(R.id.action_create_alert)
        // The current state value is read directly here. The render listener may already have
        // fired while these items were still null.
        updateMenuItemsVisibility(MenuItemsVisibilityFromState(this)(viewModel.state().value))
        moreMenuItem?.setOnMenuItemClickListener {
            viewModel.onMoreMenuItemClicked()
            true
        }
        // The cancel item uses a custom action view, so its click is taken from cancel_button
        // inside that view rather than from a menu item listener.
        cancelMenuItem?.actionView?.findViewById<View>(R.id.cancel_button)?.setOnClickListener {
            viewModel.onCancelSelectionMenuItemClicked()
        }
        createAlertMenuItem?.setOnMenuItemClickListener {
            alertsAnalyticTracker.trackAlertCreateMenuItemUIEvent()
            // 34 is the request code for creating an alert
            startActivityForResult(CreateAlertActivity.newIntent(requireContext()), 34)
            true
        }
    }

    internal fun updateMenuItemsVisibility(menuItemsVisibility: AlertsMenuItemsVisibility) {
        moreMenuItem?.isVisible = menuItemsVisibility.isMoreVisible
        cancelMenuItem?.isVisible = menuItemsVisibility.isCancelVisible
        createAlertMenuItem?.isVisible = menuItemsVisibility.isCreateVisible
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for the request code used at launch shows the message. A cancelled
        // result or any other request code is ignored.
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            val message = getString(R.string.successfully_create_alert)
            showSnackbarMessage(GeniebarMessage.Success(message))
        }
    }

    override fun logScreen() {
        // Records whether the screen was opened with either argument, as the strings "true" or
        // "false". A missing arguments bundle counts as "false" for both.
        errorEventLogger.recordScreen(
            AnalyticScreenType.Alerts.screenName,
            mapOf(
                "openedWithFilter" to (arguments?.containsKey(EXTRA_INITIAL_FILTER_TYPE) == true).toString(),
                "openedWithSavedSearch" to (arguments?.containsKey(EXTRA_INITIAL_SAVED_SEARCH) == true).toString()
            )
        )
        alertsAnalyticTracker.trackAlertListScreen()
    }

    private fun showSavedSearchList(savedSearches: List<SavedSearch>) {
        showDialogFragmentSafely("single_selection_saved_searches_of_alerts", SavedSearchListFactory(savedSearches, this))
    }

    private fun showAlertListActions(
        actions: List<AlertListAction>,
        onActionSelected: (AlertListAction) -> Unit
    ) {
        showDialogFragmentSafely("single_selection_alert_list_actions", AlertListActionsSheetFactory(actions, this, onActionSelected))
    }

    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        // A detached fragment has no context, so the dialog is dropped without notice and
        // onConfirm never runs.
        val context = context ?: return
        MaterialDialog(context).showSafely {
            message(text = message)
            // Only the positive button runs onConfirm. The negative button just closes the dialog.
            positiveButton(android.R.string.ok) { onConfirm() }
            negativeButton(android.R.string.cancel)
        }
    }

    override val sideMenuFragmentType: SideMenuFragmentType get() {
        return SideMenuFragmentType.Alerts
    }

    override val toolbarConfiguration: ToolbarConfiguration get() {
        return ToolbarConfiguration("Alerts")
    }

    override fun onPauseInBackStack() {
        // Pausing in the back stack is forwarded to the view model. The matching resume hook is
        // empty, so nothing is restarted on return.
        viewModel.onPauseActions()
    }

    override fun onResumeInBackStack() {
    }

    override fun onBackPressed(): Boolean {
        // The result is the negation of canActivityGoBack, so the press is reported as handled
        // here exactly when the view model says the activity should not go back.
        return !viewModel.canActivityGoBack()
    }

    override fun onNewArgs(args: Bundle?) {
        // A null bundle changes nothing. A saved search wins over a filter type, and a bundle with
        // neither key is ignored.
        args ?: return
        val savedSearch = args.getParcelable<SavedSearch>(EXTRA_INITIAL_SAVED_SEARCH)
        if (savedSearch != null) {
            viewModel.onSavedSearchSelected(savedSearch)
            return
        }
        args.getParcelable<AlertFilterType>(EXTRA_INITIAL_FILTER_TYPE)?.let { filterType ->
            viewModel.onFilterTypeSelected(filterType)
        }
    }

    /**
     * Returns the field injected in onAttach, so it is only valid after attachment.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

}
