/*
 * Shows one postmortem's timeline as a paged, sticky-headed list with pull-to-refresh, an empty
 * state and a filter menu. The postmortem id comes only from the arguments that newInstance
 * writes. Refreshes, filter taps and scrolls to either end of the list go to
 * PostmortemTimelineViewModel. The fragment then renders its state (loading flag and list items)
 * and carries out its one-off commands (scroll, hide load-more, open filters, go back). Tapping an
 * alert, user or service in a row pushes that detail screen.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentPostmortemTimelineBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.ui.common.adapter.TimelineAdapter
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.TimelineFilterOptions
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.state.withState
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PostmortemTimelineFragment : BaseFragment(R.layout.fragment_postmortem_timeline), HasAndroidInjector {

    companion object {
        /**
         * newInstance writes the id under this key and postmortemId reads it back under the same
         * key.
         */
        private val EXTRA_POSTMORTEM_ID = PostmortemTimelineFragment.generateExtraKey("postmortem_id")

        const val TAG = "postmortem_timeline"

        /**
         * This is the only path that sets the id. An instance built with the bare constructor
         * throws on its first read of postmortemId.
         */
        fun newInstance(postmortemId: String): PostmortemTimelineFragment {
            return PostmortemTimelineFragment().apply {
                arguments = bundleOf(
                    EXTRA_POSTMORTEM_ID to postmortemId
                )
            }
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both fields are assigned in setupAdapter, and the decoration wraps this same adapter to draw
     * headers. The state observers use both, so reading either before setUpRecyclerView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TimelineAdapter
    lateinit var stickyHeaderDecoration: StickyHeaderDecoration

    /**
     * The value is resolved once, on first read. It throws if arguments are missing or lack the
     * key.
     */
    val postmortemId: String by lazy {
        arguments?.getString(EXTRA_POSTMORTEM_ID) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * The factory lambda runs only when viewModel is first accessed, which comes after onAttach
     * has injected viewModelFactory.
     */
    private val viewModel: PostmortemTimelineViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private val binding: FragmentPostmortemTimelineBinding by FragmentViewBindingDelegate(FragmentPostmortemTimelineBinding::class.java, this)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so every @Inject field is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_postmortem_timeline_filter, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The listener is reattached whenever the menu is prepared. Returning true marks the click
        // as consumed.
        menu.findItem(R.id.menu_timeline_filter)?.setOnMenuItemClickListener {
            viewModel.onFilterClicked()
            true
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpRecyclerView()

        binding.layoutEmptyState.apply {
            textViewMessage.setText(R.string.postmortem_no_timeline)
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                viewModel.onRefresh()
            }
            // The spinner shows at once and stays until the first loadingState emission passes
            // through updateRefresh.
            setRefreshing(true)
        }
    }

    override fun observeViewModel() {
        observeState()
        observeCommands()
    }

    private fun observeState() {
        withState(viewModel.state) {
            // Only LoadingNewEntries keeps the pull-to-refresh spinner on, and any other loading
            // state hides it.
            select { it.loadingState }.observeWithNonNullGeneric { loadingState ->
                binding.swipeRefresh.updateRefresh(loadingState == LoadingState.LoadingNewEntries)
            }
            select { it.toPostmortemListItem() }.observeWithNullableGeneric { items ->
                // The empty state is shown only once a list has arrived and it is empty
                binding.layoutEmptyState.root.isVisible = items?.isEmpty() == true
                // Cached header views could be stale for the new list, so they are dropped before
                // the adapter receives it.
                stickyHeaderDecoration.clearHeaderCache()
                // The update is posted to run after the current layout pass. A null list leaves
                // the adapter's contents unchanged.
                binding.recyclerView.post {
                    items?.let { adapter.updateList(it) }
                }
            }
        }
    }

    private fun observeCommands() {
        // The when is used as an expression with exhaustive, so adding a Command subtype without a
        // branch here fails to compile.
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is PostmortemTimelineViewModel.Command.ScrollToPosition -> {
                    // The runnable is posted behind any list update already posted by
                    // observeState, so the scroll targets the updated list.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(command.position)
                    }
                }
                is PostmortemTimelineViewModel.Command.HideLoadMoreProgress -> {
                    binding.recyclerView.post {
                        adapter.hideLoadingMore()
                    }
                }
                is PostmortemTimelineViewModel.Command.NavigateToFilterOptions -> {
                    showIncidentTimelineFilterOptions(command.options)
                }
                PostmortemTimelineViewModel.Command.ScrollToIndicateNewEntriesLoaded -> {
                    // The list is nudged down to at least 16dp of scroll. For example, on a screen
                    // with density 3, desiredLocation is 48px, so a scrollY of 0 scrolls by 48.
                    // Otherwise nothing happens, and the else Unit keeps the branch a value.
                    val activeLoadedLocation = binding.recyclerView.scrollY
                    val desiredLocation = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        binding.recyclerView.context.resources.displayMetrics
                    ).toInt()
                    if (activeLoadedLocation < desiredLocation) {
                        binding.recyclerView.smoothScrollBy(0, desiredLocation - activeLoadedLocation)
                    } else Unit
                }
                PostmortemTimelineViewModel.Command.NavigateToBack -> {
                    popFragment()
                }
            }.exhaustive
        }
    }

    private fun showIncidentTimelineFilterOptions(currentOptions: TimelineFilterOptions) {
        // The dialog opens with the current options, and its callback returns the chosen ones to
        // the view model.
        showDialogFragmentSafely("timeline_filter_options") {
            SelectTimelineFilterOptionsFragment.newInstance(currentOptions).apply {
                callback = { newOptions ->
                    viewModel.onFilterOptionsChanged(newOptions)
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        setupAdapter()
        binding.recyclerView.apply {
            // The decoration and the adapter assigned below both come from setupAdapter, which
            // must run first.
            addItemDecoration(stickyHeaderDecoration)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The endless scroll callback reports whether entries are loading and whether the
            // oldest is loaded, and loadMore asks the view model for older entries.
            callback = object : EndlessScrollListener.Callback {
                override fun isLoading(): Boolean {
                    return viewModel.areTimelineEntriesLoading()
                }
                override fun areAllItemsLoaded(): Boolean {
                    return viewModel.isOldestTimelineEntryLoaded
                }
                override fun loadMore() {
                    viewModel.onReachedToBottomOfList()
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // The dy check skips scroll events without vertical movement, such as the ones
                    // RecyclerView sends after a layout. The call repeats on each real scroll
                    // while the first item is fully visible.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dy != 0) {
                        viewModel.onReachedToTopOfList()
                    }
                }
            })
            // The qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PostmortemTimelineFragment.adapter
        }
    }

    private fun setupAdapter() {
        // Each click handler is a method reference. The user handler receives both id and name,
        // which are used to build a BasicProfile.
        adapter = TimelineAdapter(
            onAlertTinyIdClicked = ::launchAlertDetailPage,
            onUserClicked = ::launchUserProfilePage,
            onServiceClicked = ::launchServiceDetailPage,
        )
        stickyHeaderDecoration = StickyHeaderDecoration(adapter)
    }

    /**
     * The second argument embeds the tinyId, so tinyId 42 gives "alert_detail_42". Each alert
     * therefore gets a distinct tag, and the services and profiles below follow the same pattern.
     */
    private fun launchAlertDetailPage(tinyId: String) {
        pushFragment(
            AlertDetailFragment.newInstance(AlertIdentifier(tinyId, AlertIdentifierType.TinyId)),
            "alert_detail_$tinyId"
        )
    }

    private fun launchServiceDetailPage(id: String) {
        pushFragment(
            ServiceDetailFragment.newInstance(ServiceDetailFragment.ServiceIdentifier(id)),
            "service_detail_$id"
        )
    }

    private fun launchUserProfilePage(id: String, name: String) {
        pushFragment(
            ProfileFragment.newInstance(
                BasicProfile(
                    id,
                    name
                )
            ),
            "user_$id"
        )
    }

    /**
     * The same screen name and postmortemId map go to both the user tracker and the error logger.
     * Reading postmortemId here throws if the fragment was not created via newInstance.
     */
    override fun logScreen() {
        val screenData: Map<String, String> =
            mapOf(
                "postmortemId" to postmortemId,
            )
        atlassianUserTracking.userScreenTracker(AnalyticScreenType.PostmortemTimeline.screenName).log(screenData)
        errorEventLogger.recordScreen(AnalyticScreenType.PostmortemTimeline.screenName, screenData)
    }

    /**
     * The injected dispatcher is returned so Dagger can inject fragments that are hosted under
     * this one.
     */
    override fun androidInjector() = androidInjector
}
