/*
 * Shows one incident's timeline as a paged list with sticky headers, pull-to-refresh, an empty
 * state, an add-entry button and a filter button. Clicks and scroll events go to
 * IncidentDetailTimelineViewModel. The view model sends the list back as a Result through
 * timelineItems, and one-off UI actions through command. The fragment draws those results, opens
 * dialogs, bottom sheets or other screens, and passes the user's choices back to the view model
 * through callbacks. The incident id reaches the fragment only as an argument. Page visibility is
 * reported from setUserVisibleHint once a view exists, or replayed from onActivityCreated if the
 * hint came earlier.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentDetailTimelineBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.adapter.TimelineAdapter
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel.Command
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentDetailTimelineFragment : BaseViewPagerFragment(R.layout.fragment_incident_detail_timeline), HasAndroidInjector {
    companion object {

        /**
         * Argument key under which newInstance stores the incident id and from which incidentId
         * reads it back.
         */
        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")
        /**
         * Tag for the ICC setup activity, so that onActivityResult handles only results coming
         * from that screen.
         */
        private const val REQUEST_CODE_ICC_SETUP = 36

        /**
         * The only place the incident id is put into the arguments; an instance built any other
         * way makes incidentId throw on first use.
         */
        fun newInstance(incidentId: String) =
            IncidentDetailTimelineFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INCIDENT_ID, incidentId)
                }
            }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved on first access and cached afterwards; throws NullPointerException when the
     * arguments are missing or hold no id under EXTRA_INCIDENT_ID.
     */
    val incidentId by lazy { arguments?.getString(EXTRA_INCIDENT_ID) ?: throw NullPointerException("incidentId cannot be null!") }


    private val binding by FragmentViewBindingDelegate(FragmentIncidentDetailTimelineBinding::class.java, this)
    /**
     * Built through the injected factory, so it must not be touched before onAttach has run
     * injection.
     */
    private val viewModel by viewModels<IncidentDetailTimelineViewModel> { viewModelFactory }
    private lateinit var adapter: TimelineAdapter
    private lateinit var stickyHeaderDecoration: StickyHeaderDecoration
    /**
     * Ensures the filter button's touch delegate is installed at most once, even though every
     * successful list result calls increaseTouchAreaOfFilterButton.
     */
    private var isTouchAreaOfFilterButtonIncreased = false
    /**
     * Keeps the last visibility hint, because the hint can arrive before the view exists and must
     * then be replayed in onActivityCreated.
     */
    private var isVisibleToUser = false


    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory and androidInjector are
        // filled in before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replays a visibility hint that setUserVisibleHint received while there was no view to
        // act on.
        if (isVisibleToUser) {
            viewModel.onPageVisibleToUser()
        }
    }

    /**
     * Builds the adapter with click handlers. Taps on users, services and alert tiny ids push new
     * screens with tags built from the id, so user 42 gets the tag "user_42". Taps on entries and
     * ICC sessions are left to the view model.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = TimelineAdapter(
            onEntryClicked = { entry -> viewModel.onTimelineEntryClicked(entry) },
            onUserClicked = { userId, userName ->
                pushFragment(
                    ProfileFragment.newInstance(BasicProfile(userId, userName)),
                    "user_$userId"
                )
            },
            onServiceClicked = { serviceId ->
                pushFragment(
                    ServiceDetailFragment.newInstance(ServiceDetailFragment.ServiceIdentifier(serviceId)),
                    "service_detail_$serviceId"
                )
            },
            onICCSessionClicked = { videoConference ->
                viewModel.onICCSessionClicked(videoConference)
            },
            onAlertTinyIdClicked = { tinyId ->
                pushFragment(
                    AlertDetailFragment.newInstance(AlertIdentifier(tinyId, AlertIdentifierType.TinyId)),
                    "alert_detail_$tinyId"
                )
            })

        // The decoration reads its header data from the same adapter; its cached headers are
        // cleared before every list replacement in observeViewModel.
        stickyHeaderDecoration = StickyHeaderDecoration(adapter)

        binding.recyclerView.apply {
            addItemDecoration(stickyHeaderDecoration)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Paging toward older entries runs through this callback. The view model reports
            // whether a load is in flight and whether the oldest entry is already present, and
            // onReachedToBottomOfList asks for the next page.
            callback = object : EndlessScrollListener.Callback {
                override fun isLoading(): Boolean {
                    return viewModel.areTimelineEntriesLoading()
                }

                override fun areAllItemsLoaded(): Boolean {
                    return viewModel.isOldestTimelineEntryLoaded()
                }

                override fun loadMore() {
                    viewModel.onReachedToBottomOfList()
                }

            }

            // Detects the top of the list, so the view model can react to the user returning to
            // the newest entries.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.recyclerView.layoutManager
                    // Any layout manager other than LinearLayoutManager cannot report the first
                    // completely visible position, so the check is skipped.
                    if (layoutManager !is LinearLayoutManager) {
                        return
                    }
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The dy check matters because RecyclerView also calls onScrolled with dx and
                    // dy both zero after a layout pass. Without it, a plain relayout with item 0
                    // in view would count as scrolling to the top.
                    if (position == 0 && dy != 0) {
                        viewModel.onReachedToTopOfList()
                    }
                }
            })

            // The qualified this refers to the fragment's adapter; a bare adapter inside apply
            // would be the RecyclerView's own property.
            adapter = this@IncidentDetailTimelineFragment.adapter
        }

        viewModel.canAddEntry.nonNullObserve(this) { canAddEntry ->
            binding.textViewAddEntry.isVisible = canAddEntry
        }

        binding.layoutEmptyState.apply {
            textViewMessage.text = "There are no entries"
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        // The spinner is shown from the start, and the first Success or Error result turns it off.
        binding.swipeRefresh.isRefreshing = true

        binding.textViewAddEntry.setOnClickListener { viewModel.onAddEntryClicked() }
        binding.buttonFilter.setOnClickListener { viewModel.onFilterClicked() }
    }

    override fun observeViewModel() {

        // Success shows the input area, stops the spinner, toggles the empty state and installs
        // the touch delegate. Error keeps the current list, hides the empty state and shows a
        // snackbar. Loading shows the spinner only for a full reload.
        viewModel.timelineItems.nonNullObserve(this) { data ->
            when (data) {
                is Result.Success -> {
                    binding.inputContainer.isVisible = true

                    binding.swipeRefresh.updateRefresh(false)

                    binding.layoutEmptyState.root.isVisible = data.data.isEmpty()

                    increaseTouchAreaOfFilterButton()

                    // Clearing the cache forces headers to be rebuilt for the new data instead of
                    // reusing those of the old list.
                    stickyHeaderDecoration.clearHeaderCache()
                    binding.recyclerView.post {
                        // Posted, so the list swap runs on a later pass of the main thread's queue
                        // rather than inside the observer call.
                        adapter.updateList(data.data)
                    }
                }
                is Result.Error -> {
                    showSnackbarMessage(GeniebarMessage.Error(data.message))

                    binding.layoutEmptyState.root.isVisible = false

                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    // When more pages are being loaded, the pull-to-refresh spinner is left alone
                    // so that paging does not look like a full reload.
                    if (data.loadMore) {
                        // nothing
                    } else {
                        binding.swipeRefresh.updateRefresh(true)
                    }
                }
            }
        }

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is Command.ScrollToPosition -> {
                    // Posted because the list update is posted too. A scroll command that arrives
                    // after an update therefore runs after that update, since posted runnables run
                    // in order.
                    binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(command.position) }
                }
                is Command.NavigateToIccSetup -> {
                    // Without a context (fragment detached) the navigation is dropped.
                    context?.let { safeContext ->
                        startActivityForResult(
                            IccSetupActivity.newIntent(safeContext, command.videoConference),
                            REQUEST_CODE_ICC_SETUP
                        )
                    }
                }
                is Command.NavigateToFilterOptions -> {
                    showIncidentTimelineFilterOptions(command.options)
                }
                is Command.NavigateToAddEditTimelineEntry -> {
                    showAddEditCustomIncidentTimelineEntry(command.incidentId, command.entry)
                }
                // Scrolls the list down by whatever part of 16dp has not already been scrolled. At
                // a density of 2.0 the target is 32px, so a scrollY of 10 gives a smoothScrollBy
                // of 22, and a scrollY of 32 or more does nothing.
                Command.ScrollToIndicateNewEntriesLoaded -> {
                    val scrollY = binding.recyclerView.scrollY
                    val indicationScroll =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            binding.recyclerView.context.resources.displayMetrics
                        ).toInt()
                    if (scrollY < indicationScroll) {
                        binding.recyclerView.smoothScrollBy(0, indicationScroll - scrollY)
                    } else Unit
                }
                is Command.ShowActionsOfTimelineEntry -> {
                    showActionsOfTimelineEntry(customEntryActions = command.actions, command.onActionSelected)
                }
                is Command.ShowConfirmationDialog -> {
                    showConfirmationDialog(command.title, command.onConfirm)
                }
            }.exhaustive
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only cancelled ICC setup results that carry an error message are shown. When that extra
        // holds null, the method returns without a message.
        if (requestCode == REQUEST_CODE_ICC_SETUP && resultCode == Activity.RESULT_CANCELED && data != null && data.hasExtra(
                IccSetupActivity.RESULT_ERROR_MESSAGE
            )
        ) {
            val errorMessage = data.getStringExtra(IccSetupActivity.RESULT_ERROR_MESSAGE) ?: return
            showSnackbarMessage(GeniebarMessage.Error(errorMessage))
        }
    }

    /**
     * Always stores the hint, but notifies the view model only when a view already exists;
     * otherwise onActivityCreated does it later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (view != null && isVisibleToUser) {
            viewModel.onPageVisibleToUser()
        }
    }

    /**
     * Opens the filter options dialog under a fixed tag; the options the user picks are passed to
     * onFilterOptionsChanged.
     */
    private fun showIncidentTimelineFilterOptions(options: TimelineFilterOptions) {
        showDialogFragmentSafely("timeline_filter_options") {
            SelectTimelineFilterOptionsFragment.newInstance(options).apply {
                callback = { newOptions ->
                    viewModel.onFilterOptionsChanged(newOptions)
                }
            }
        }
    }

    /**
     * Passes the incident id and the entry on as received, which may be null. The dialog's
     * callback reports whether the entry was added and what the resulting entry is.
     */
    private fun showAddEditCustomIncidentTimelineEntry(
        incidentId: String,
        entry: IncidentTimelineCustomUserEntry?
    ) {

        showDialogFragmentSafely("add_edit_custom_incident_timeline_entry") {
            AddEditCustomIncidentTimelineEntryDialogFragment.newInstance(
                incidentId,
                entry
            ).apply {
                callback = { isAdded, newEntry ->
                    viewModel.onEntryAddedEdited(isAdded, newEntry)
                }
            }
        }
    }

    private fun showActionsOfTimelineEntry(
        customEntryActions: List<IncidentTimelineEntryAction>,
        onActionSelected: (IncidentTimelineEntryAction) -> Unit
    ) {
        showDialogFragmentSafely("single_selection_timeline_entry_actions") {
            // Each action becomes a row that carries the action itself as its data. Actions that
            // wait for confirmation are coloured with the colorTextConfirmation theme attribute.
            val options = customEntryActions.map { action ->
                if (action.willWaitForConfirmation) {
                    SingleSelectionItem(
                        title = action.title,
                        data = action,
                        textColorAttr = R.attr.colorTextConfirmation
                    )
                } else {
                    SingleSelectionItem(action.title, action)
                }
            }

            return@showDialogFragmentSafely SingleSelectionBottomSheetDialogFragment.newInstance(
                items = options,
                callback = {
                    onActionSelected.invoke(it)
                }
            )
        }
    }

    /**
     * Does nothing when detached. Only the positive button runs onConfirm; cancel just closes the
     * dialog.
     */
    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        val context = context ?: return

        MaterialDialog(context).showSafely {
            title(text = message)
            positiveButton(R.string.ok) { onConfirm.invoke() }
            negativeButton(R.string.dialog_cancel)
        }
    }

    /**
     * Builds a TouchDelegate for the filter button and attaches it to textViewAddEntry. Its
     * rectangle is the button's hit rect, widened 16dp to the left, with top, right and bottom
     * taken from textViewAddEntry's hit rect. For example, a left edge of 900 at density 2.0
     * becomes 868.
     */
    private fun increaseTouchAreaOfFilterButton() {
        if (isTouchAreaOfFilterButtonIncreased) {
            return
        }

        binding.buttonFilter.let { filterButton ->
            if (filterButton.isLaidOut && !filterButton.isLayoutRequested) {
                binding.buttonFilter.apply {
                    val context = this.context
                    // Posting defers reading both hit rects until after the current message, once
                    // any pending layout on textViewAddEntry has run.
                    binding.textViewAddEntry.post {
                        val bounds = Rect()
                        val ownBounds = Rect()
                        getHitRect(bounds)
                        binding.textViewAddEntry.getHitRect(ownBounds)
                        bounds.left -= TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            context.resources.displayMetrics
                        ).toInt()
                        bounds.top = ownBounds.top
                        bounds.right = ownBounds.right
                        bounds.bottom = ownBounds.bottom
                        binding.textViewAddEntry.touchDelegate = TouchDelegate(bounds, binding.buttonFilter)
                    }
                    // Set at once rather than inside the posted block, so further Success results
                    // cannot queue a second delegate.
                    isTouchAreaOfFilterButtonIncreased = true
                }
            } else {
                // try again later
                filterButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on its first layout change, so the delegate
                        // is built from that layout only.
                        view.removeOnLayoutChangeListener(this)
                        binding.buttonFilter.apply {
                            binding.textViewAddEntry.post {
                                val context = this.context
                                val bounds = Rect()
                                val ownBounds = Rect()
                                getHitRect(bounds)
                                binding.textViewAddEntry.getHitRect(ownBounds)
                                bounds.left -= TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    context.resources.displayMetrics
                                ).toInt()
                                bounds.top = ownBounds.top
                                bounds.right = ownBounds.right
                                bounds.bottom = ownBounds.bottom
                                binding.textViewAddEntry.touchDelegate = TouchDelegate(bounds, binding.buttonFilter)
                            }
                            isTouchAreaOfFilterButtonIncreased = true
                        }
                    }
                })
            }
        }
    }

    /**
     * Gives fragments hosted by this one access to the injected dispatcher, so they can be
     * injected through it.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }
}
