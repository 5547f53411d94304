/*
 * Shows an incident's status page as a pull-to-refresh list and acts as the view side of
 * IncidentStatusViewModel. Taps, long presses, refreshes and more-menu clicks are forwarded to the
 * view model. Its LiveData outputs (list results, menu visibility and one-shot commands) are
 * rendered here. Commands either push a new fragment or open a dialog. Dialog results come back
 * through child fragment manager result listeners keyed by request keys and are handed to the view
 * model. Injection happens in onAttach, and the view model is built from the injected factory, so
 * nothing may touch viewModel before attach.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentStatusBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel.Command
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.relatedservices.IncidentStatusRelatedServicesFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateResult
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.requireValue
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentStatusFragment : BaseFragment(R.layout.fragment_incident_status), ToolbarConfigurableFragment, HasAndroidInjector {

    companion object {
        const val TAG = "incident_status"

        /**
         * newInstance writes these argument keys and the lazy properties read them, so both sides
         * must use the same values.
         */
        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")
        private val EXTRA_OPENED_FROM_INCIDENT_DETAIL = generateExtraKey("opened_from_incident_detail")

        /**
         * Each key is registered as a result listener and also passed to the matching dialog,
         * which must post its result under that same key for the listener to fire.
         */
        private const val SEND_UPDATE_REQUEST_KEY = "send_update_request"
        private const val EDIT_TITLE_DESCRIPTION_REQUEST_KEY = "edit_title_description"

        /**
         * newInstance is the only way to supply the incident id; without it, the first read of
         * incidentId throws.
         */
        fun newInstance(incidentId: String, openedFromIncidentDetail: Boolean): IncidentStatusFragment = IncidentStatusFragment().apply {
            arguments = bundleOf(
                EXTRA_INCIDENT_ID to incidentId,
                EXTRA_OPENED_FROM_INCIDENT_DETAIL to openedFromIncidentDetail
            )
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var errorEventLogger: ErrorEventLogger
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory and errorEventLogger are
        // set before any later lifecycle step uses them. The viewModels delegate reads the factory
        // on first access.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Evaluated once, on first read. If the arguments or the id are missing, it throws
     * NullPointerException instead of returning null.
     */
    val incidentId by lazy { arguments?.getString(EXTRA_INCIDENT_ID) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!") }
    /**
     * Falls back to false when there are no arguments, and getBoolean also yields false for a
     * missing key.
     */
    val openedFromIncidentDetail by lazy { arguments?.getBoolean(EXTRA_OPENED_FROM_INCIDENT_DETAIL) ?: false }

    private val binding by FragmentViewBindingDelegate(FragmentIncidentStatusBinding::class.java, this)
    private val viewModel: IncidentStatusViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until onPrepareOptionsMenu runs, so visibility changes observed before then are
     * dropped here and picked up later from the LiveData's current value.
     */
    private var moreMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_incident_status, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        moreMenuItem = menu.findItem(R.id.action_more)
        // Reads the current value rather than waiting for the observer, so the item matches state
        // even if the observer fired before the menu existed.
        moreMenuItem?.isVisible = viewModel.moreMenuItemVisibility.requireValue()
        moreMenuItem?.setOnMenuItemClickListener {
            viewModel.onMoreMenuItemClicked()
            true
        }
    }

    /**
     * The statusItems observer calls adapter.updateList, so the adapter must be assigned before
     * any list result is delivered.
     */
    private lateinit var adapter: IncidentStatusAdapter
    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = IncidentStatusAdapter(
            onRelatedServicesClicked = {
                viewModel.onRelatedServicesClicked()
            },
            onUpdateEntryLongClicked = { updateEntryId ->
                viewModel.onUpdateEntryLongClicked(updateEntryId)
            }
        )
        with(binding.recyclerView) {
            // The view model itself is given to the list view as its callback.
            callback = viewModel
            layoutManager = LinearLayoutManager(context)
            // The qualifier is required: inside with(recyclerView), a bare adapter would refer to
            // the RecyclerView's own property and assign it to itself.
            adapter = this@IncidentStatusFragment.adapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun observeViewModel() {
        viewModel.statusItems.nonNullObserve(this) {
            // Success and Error both stop the refresh indicator. Loading starts it only when
            // loadMore is false, so loading a further page does not show the pull-to-refresh
            // spinner.
            when (it) {
                is Result.Success -> {
                    binding.swipeRefresh.updateRefresh(false)
                    adapter.updateList(it.data)
                }
                is Result.Error -> {
                    binding.swipeRefresh.updateRefresh(false)
                    showSnackbarMessage(GeniebarMessage.Error(it.message))
                }
                is Result.Loading -> if (!it.loadMore) binding.swipeRefresh.updateRefresh(true)
            }
        }

        viewModel.moreMenuItemVisibility.nonNullObserve(this) {
            moreMenuItem?.isVisible = it
        }

        // The command observer maps each view model command to a navigation or dialog. The
        // exhaustive call makes the when fail to compile if a Command subtype is left unhandled.
        viewModel.command.nonNullObserve(this) {
            when (it) {
                is Command.NavigateToSendUpdate -> {
                    // The listener is registered before the dialog is shown and is bound to this
                    // fragment's lifecycle. Registering again under the same key replaces the
                    // earlier listener. The !! throws if the result bundle lacks the entry.
                    childFragmentManager.setFragmentResultListener(
                        SEND_UPDATE_REQUEST_KEY,
                        this
                    ) { _, result ->
                        val resultEntry = result.getParcelable<IncidentStatusSendUpdateResult>(IncidentStatusSendUpdateFragment.RESULT_UPDATE_ENTRY)!!
                        viewModel.onUpdateEntryAdded(resultEntry)
                    }
                    showDialogFragmentSafely("incident_status_send_update") {
                        IncidentStatusSendUpdateFragment.newInstance(
                            it.listOfServiceNames,
                            it.entry,
                            SEND_UPDATE_REQUEST_KEY
                        )
                    }
                }
                is Command.NavigateToIncidentDetail -> pushFragment(
                    IncidentDetailFragment.newInstance(
                        IncidentIdentifier(
                            it.incidentId,
                            IncidentIdentifierType.Id
                        )
                    ),
                    "incident_detail_${it.incidentId}"
                )
                is Command.NavigateToRelatedServices -> pushFragment(
                    IncidentStatusRelatedServicesFragment.newInstance(it.services),
                    "related_services_$incidentId"
                )
                is Command.NavigateToEditTitleDescription -> {
                    // Same pattern as the send-update flow: the edited entry comes back under
                    // EDIT_TITLE_DESCRIPTION_REQUEST_KEY and is handed to onEntryEdited.
                    childFragmentManager.setFragmentResultListener(
                        EDIT_TITLE_DESCRIPTION_REQUEST_KEY,
                        this
                    ) { _, result ->
                        val resultEntry = result.getParcelable<IncidentStatusPageEntry>(IncidentStatusEditTitleDescriptionFragment.RESULT_UPDATE_ENTRY)!!
                        viewModel.onEntryEdited(resultEntry)
                    }
                    showDialogFragmentSafely("incident_status_edit_title_description") {
                        IncidentStatusEditTitleDescriptionFragment.newInstance(
                            EDIT_TITLE_DESCRIPTION_REQUEST_KEY,
                            it.entry
                        )
                    }
                }
                is Command.ShowMoreMenuActions -> {
                    // The view model supplies both the actions and the handler, so this fragment
                    // only presents the choice and reports it back.
                    showActionsOfMoreMenu(it.actions, it.onActionSelected)
                }
                is Command.ShowUpdateEntryActions -> {
                    showActionsOfUpdateEntry(it.actions, it.onActionSelected)
                }
            }.exhaustive
        }
    }

    private fun showActionsOfMoreMenu(
        actions: List<IncidentStatusMoreMenuAction>,
        onActionSelected: (IncidentStatusMoreMenuAction) -> Unit
    ) {
        // Each action's title is the visible label and the action itself is the payload returned
        // on selection.
        val singleSelectionItems = actions.map { SingleSelectionItem(it.title, it) }
        // The template yields literal braces around the id; for incident id 42 the tag is
        // single_selection_{42}_more_menu_actions.
        showDialogFragmentSafely("single_selection_{${incidentId}}_more_menu_actions") {
            SingleSelectionBottomSheetDialogFragment.newInstance<IncidentStatusMoreMenuAction>(
                items = singleSelectionItems,
            ) {
                // The breadcrumb is recorded before the handler runs, so the choice is logged even
                // if handling it fails.
                errorEventLogger.recordBreadcrumb("IncidentStatusFragment $it of more menu selected.")
                onActionSelected(it)
            }
        }
    }

    private fun showActionsOfUpdateEntry(
        actions: List<IncidentStatusUpdateEntryAction>,
        onActionSelected: (IncidentStatusUpdateEntryAction) -> Unit
    ) {
        val singleSelectionItems = actions.map { SingleSelectionItem(it.title, it) }
        // The update_entry_actions suffix keeps this tag distinct from the more-menu sheet for the
        // same incident.
        showDialogFragmentSafely("single_selection_{${incidentId}}_update_entry_actions") {
            SingleSelectionBottomSheetDialogFragment.newInstance<IncidentStatusUpdateEntryAction>(
                items = singleSelectionItems,
            ) {
                errorEventLogger.recordBreadcrumb("IncidentStatusFragment $it of update entry selected.")
                onActionSelected(it)
            }
        }
    }

    /**
     * Records the screen with the incident id and the entry flag; the Boolean is converted because
     * the parameter values are strings.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentStatusScreen.screenName, mapOf(
                "incidentId" to incidentId,
                "openedFromIncidentDetail" to openedFromIncidentDetail.toString()
            )
        )
    }

    /**
     * A getter, so a new ToolbarConfiguration is built on every access, using a fixed title and
     * the toolbar background attribute for both colours.
     */
    override val toolbarConfiguration get() = ToolbarConfiguration(
        "Incident status",
        toolbarBackgroundColorAttr = R.attr.colorBackgroundToolbar,
        statusBarColorAttr = R.attr.colorBackgroundToolbar
    )
}
