/*
 * A dialog for adding, removing and reordering the saved searches of one type, then saving the
 * edit. Dagger fills the injected fields in onAttach, setUpUi builds the list adapter, and the
 * render block in init binds the toolbar, list, swipe refresh and an input-blocking overlay to
 * view-model state. Clicks and drag swaps go from the adapter callbacks to the view model. When
 * the view model emits the edited event, the events block sends a fragment result and dismisses.
 * The adapter and touch helper fields are shared by both sides, so the recycler setup relies on
 * setUpUi having assigned the adapter first.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentDashboardEditSavedSearchesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesViewModel.DashboardEditSavedSearchesEvent.OnSavedSearchesEdited
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.draggable.OnStartDragListener
import com.brinolix.opsgenie.util.draggable.SimpleItemTouchHelperCallback
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DashboardEditSavedSearchesDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_dashboard_edit_saved_searches),
    FragmentResult<DashboardEditSavedSearchesResult> {

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * Injected rather than read from the arguments. It picks the toolbar title and is the value
     * sent with the screen-tracking data.
     */
    @Inject
    lateinit var savedSearchType: SavedSearchType

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(
        DialogFragmentDashboardEditSavedSearchesBinding::class.java,
        this
    )

    private val viewModel: DashboardEditSavedSearchesViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only in the recycler setup, yet the adapter's drag listener calls it. A drag
     * started before that setup would hit an uninitialized lateinit.
     */
    private lateinit var adapterItemTouchHelper: ItemTouchHelper
    private lateinit var adapter: DashboardEditSavedSearchesAdapter

    /**
     * Both bindings are registered when the fragment is constructed. The view model and binding
     * are reached only through the provider lambdas, so neither is touched until the bindings run.
     */
    init {
        stateGenieFragmentRender(
            flowProvider = { viewModel.state() },
            viewBindingProvider = { binding }
        ) {
            view { toolbar }.setup { val toolbarView = this
                toolbarView.setTitle(
                    when (savedSearchType) {
                        SavedSearchType.Alert -> "Edit alert searches"
                        SavedSearchType.Incident -> "Edit incident searches"
                    }
                )
                toolbarView.inflateMenu(R.menu.menu_edit_saved_searches)
                // Returns true for every menu item, so any tap counts as handled, but only the
                // save item reaches the view model.
                toolbarView.setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_save) {
                        viewModel.onEditClicked()
                    }
                    true
                }
                // The save item's enabled flag follows state on every change. The safe call skips
                // the update if the menu has no such item.
                toolbarView.listenTo { isEditButtonEnabled }.update { editButtonEnabled ->
                    menu.findItem(R.id.action_save)?.isEnabled = editButtonEnabled
                }
                toolbarView.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                toolbarView.setNavigationOnClickListener { dismiss() }
            }

            // The local val captures the adapter field as it is at setup time. The list, the drop
            // check and the touch callback all use that instance.
            view { recyclerView }.setup { val recyclerViewView = this; val adapter = this@DashboardEditSavedSearchesDialogFragment.adapter
                recyclerViewView.layoutManager = LinearLayoutManager(recyclerViewView.context)
                val viewToolbarLine = binding.viewToolbarLine
                recyclerViewView.changeVisibilityOfViewByScroll(viewToolbarLine)

                recyclerViewView.addItemDecoration(
                    DashboardEditSavedSearchesDividerDecoration(recyclerViewView.context)
                )
                recyclerViewView.adapter = adapter

                // Only added saved searches may be dropped onto each other
                val isAbleToDrop: (Int, Int) -> Boolean = { fromPosition, toPosition ->
                    val list = adapter.currentList
                    val fromItem = list[fromPosition]
                    val toItem = list[toPosition]
                    fromItem is EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch &&
                        toItem is EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch
                }
                // The drop check decides each move by the two list items. For example, moving an
                // AddedSavedSearch at position 1 onto one at position 2 is allowed, but moving it
                // onto any other item kind is refused.
                val callback = SimpleItemTouchHelperCallback(
                    adapter = adapter,
                    isAbleToDrop = isAbleToDrop
                )
                adapterItemTouchHelper = ItemTouchHelper(callback)
                adapterItemTouchHelper.attachToRecyclerView(recyclerViewView)
                // Each new list from state replaces the adapter's list through submitList.
                recyclerViewView.listenTo { listItems() }.update { adapter.submitList(it) }
            }

            view { swipeRefresh }.setup { val refresh = this
                refresh.setOnRefreshListener { viewModel.onRefresh() }
                // The spinner starts on before any state arrives. It stays on until the first
                // isSwipeRefreshProgressVisible update turns it off.
                refresh.isRefreshing = true
                refresh.listenTo { isSwipeRefreshProgressVisible }.update {
                    updateRefresh(it)
                }
                refresh.listenTo { isSwipeRefreshEnabled }.update {
                    isEnabled = it
                }
            }

            // When interaction is disabled, the overlay view becomes visible over the content.
            listenTo { isUserInteractionEnabled }.update {
                binding.viewDisableUserInteraction.isVisible = !it
            }
        }

        stateGenieEvents(
            eventFlowFactory = { viewModel.singleTimeEvents() }
        ) {
            when (it) {
                is OnSavedSearchesEdited -> {
                    val result = DashboardEditSavedSearchesResult(editedSavedSearchType = it.savedSearchType)
                    // With no "RESULT_REQUEST_KEY" argument, the default request key for this
                    // class with an empty suffix is used. The listener has to register under the
                    // same key.
                    val requestKey = arguments?.getString("RESULT_REQUEST_KEY")
                        ?: DashboardEditSavedSearchesDialogFragment::class.getRequestKeyNameFor("")
                    // The key is built from the simple class names, giving
                    // "DashboardEditSavedSearchesDialogFragment_DashboardEditSavedSearchesResult_RESULT_KEY".
                    // The receiver must read the parcelable under exactly this string.
                    val resultKey = DashboardEditSavedSearchesDialogFragment::class.simpleName + "_" +
                        DashboardEditSavedSearchesResult::class.simpleName + "_RESULT_KEY"
                    setFragmentResult(
                        requestKey,
                        Bundle().apply { putParcelable(resultKey, result) }
                    )
                    // Dismissal comes after the result is set, so the result is already delivered
                    // under its request key when the dialog goes away.
                    dismiss()
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. This way viewModelFactory, the trackers and
        // savedSearchType are set before the view-model delegate or any later lifecycle step reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Add and remove clicks pass the saved search id to the view model, and each swap passes
        // its from and to positions. The drag handle callback hands its view holder to the touch
        // helper.
        adapter = DashboardEditSavedSearchesAdapter(
            onStartDragListener = object : OnStartDragListener {
                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                    adapterItemTouchHelper.startDrag(viewHolder)
                }
            },
            onAddSavedSearchClicked = { savedSearchId ->
                viewModel.onAddSavedSearchClicked(savedSearchId)
            },
            onRemoveSavedSearchClicked = { savedSearchId ->
                viewModel.onRemoveSavedSearchClicked(savedSearchId)
            },
            onItemSwapped = { fromPosition, toPosition ->
                viewModel.onDashboardSavedSearchItemsSwapped(
                    oldPosition = fromPosition,
                    newPosition = toPosition
                )
            }
        )
    }

    override fun logScreen() {
        val screenType = AnalyticScreenType.EditSavedSearches
        // The same screen name and type map go to both the error logger and user tracking.
        val data = mapOf("savedSearchType" to savedSearchType.value)
        errorEventLogger.recordScreen(screenName = screenType.screenName, data = data)
        atlassianUserTracking.userScreenTracker(screen = screenType.screenName).log(data)
    }

    companion object {
        const val TAG = "edit_saved_searches"
        val EXTRA_SAVED_SEARCH_TYPE = generateExtraKey("saved_search_type")

        /**
         * Only the saved search type is put in the arguments and no RESULT_REQUEST_KEY is set. A
         * dialog made here therefore sends its result under the default request key.
         */
        fun newInstance(savedSearchType: SavedSearchType) = DashboardEditSavedSearchesDialogFragment().apply {
            arguments = bundleOf(EXTRA_SAVED_SEARCH_TYPE to savedSearchType)
        }
    }
}
