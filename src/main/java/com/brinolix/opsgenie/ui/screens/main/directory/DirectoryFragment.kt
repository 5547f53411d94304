/*
 * Shows a searchable, paged list of directory users with sticky headers, kept in step with a
 * DirectoryViewModel through state-genie bindings declared in init. The render block maps slices
 * of the view-model state onto views: uiItems to the recycler adapter, the whole state to the
 * empty-state panel, userListStatus to the swipe-refresh spinner and showMigrationCTABanner to the
 * banner. User actions such as row clicks, pull to refresh, search typing and banner taps go back
 * to the view model. Its one-time events are handled in stateGenieEvents to hide the keyboard or
 * navigate. Dagger injection in onAttach has to run before the view model is first read, because
 * its factory lambda uses the injected viewModelFactory.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentDirectoryBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DirectoryAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.setupSearchView
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class DirectoryFragment : BaseFragment(R.layout.fragment_directory), SideMenuFragment, ToolbarConfigurableFragment {
    private val binding by FragmentViewBindingDelegate(FragmentDirectoryBinding::class.java, this)

    override val sideMenuFragmentType get(): SideMenuFragmentType = SideMenuFragmentType.Directory

    @Inject lateinit var viewModelFactory: SavedStateViewModelFactory
    @Inject lateinit var directoryAnalyticsTracker: DirectoryAnalyticsTracker
    @Inject lateinit var errorEventLogger: ErrorEventLogger
    @Inject lateinit var resourceProvider: ResourceProvider

    /**
     * The factory lambda runs lazily on first access, so viewModelFactory must already be injected
     * by then; onAttach takes care of that.
     */
    private val viewModel by viewModels<DirectoryViewModel> { viewModelFactory }

    /**
     * Reassigned by updateDirectoryListItems when the list becomes empty, so any code still
     * holding an older adapter will not see later items.
     */
    internal lateinit var directoryAdapter: DirectoryAdapter

    companion object {
        fun newInstance(): DirectoryFragment = DirectoryFragment()
    }

    /**
     * State and binding are passed as lambdas, so neither is read while the fragment is
     * constructed, before injection and before any view exists.
     */
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            view { directoryRecyclerView }.setup {
                // Turning off touch splitting stops a second finger from sending touches to
                // another row while one row is already being touched.
                setMotionEventSplittingEnabled(false)
                layoutManager = StickyHeaderLayoutManager()
                addOnScrollListener(EndlessScrollListener(viewModel))
                onEnoughScrollForHideKeyboard = { hideKeyboard() }
                // Row clicks go straight to viewModel.onUserClicked, which is the same callback
                // used when the adapter is replaced.
                directoryAdapter = DirectoryAdapter(viewModel::onUserClicked)
                adapter = directoryAdapter

                listenTo {
                    // Each new uiItems value passes through updateDirectoryListItems, which skips
                    // lists equal to the current ones.
                    uiItems()
                }.update { items ->
                    updateDirectoryListItems(items)
                }
            }

            view { layoutEmptyState }.setup {
                // Cleared and hidden until the first state arrives and chooses a message.
                textViewMessage.text = ""
                imageViewIcon.visibility = View.GONE

                // Listens to the whole state because visibility depends on users, userListStatus
                // and query together.
                listenTo { this }
                    .update { state ->
                        // Shown only when a finished load returned no users
                        if (state.users.isEmpty() && state.userListStatus == LoadableStatus.SUCCESS) {
                            root.visibility = View.VISIBLE
                            // For example, a search for "ann" with no matches shows
                            // empty_search_directory, while an empty query with no users shows
                            // no_contact_to_display.
                            textViewMessage.text = if (state.query.isNotEmpty()) {
                                resourceProvider.getString(R.string.empty_search_directory)
                            } else {
                                resourceProvider.getString(R.string.no_contact_to_display)
                            }
                        } else {
                            root.visibility = View.GONE
                        }
                    }
            }

            view { directorySwipeRefresh }.setup {
                setOnRefreshListener { viewModel.onRefresh() }

                listenTo {
                    userListStatus
                }.update { loadingStatus ->
                    updateRefresh(loadingStatus == LoadableStatus.LOADING)
                }
            }

            view{ bannerMigration }.setup {
                setClickableTextOnClick { viewModel.onClickMigrationBanner() }

                listenTo {
                    showMigrationCTABanner
                }.update { data ->
                    setVisibility(if (data) View.VISIBLE else View.GONE)
                }
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                DirectoryEvent.HideKeyboard -> hideKeyboard()
                is DirectoryEvent.NavigateToProfile -> pushFragment(
                    ProfileFragment.newInstance(event.basicProfile),
                    "user_${event.basicProfile.userId}"
                )
                is DirectoryEvent.NavigateToWebURL -> launchUrl(requireContext(), event.url)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.action_search)
        // If menu_search has no action_search item, findItem returns null and the search view is
        // not set up.
        if (menuItem != null) {
            val hintText = getString(R.string.search)
            menuItem.setupSearchView(
                hintText,
                viewModel.getSearchQuery(),
                { query -> viewModel.onQueryTextChanged(query) },
                { query -> viewModel.onQueryTextSubmitted(query) },
                { directoryAnalyticsTracker.clickDirectorySearchIcon() },
                { directoryAnalyticsTracker.clickDirectorySearchBackIcon() },
            )
        }
    }

    internal fun updateDirectoryListItems(newItems: List<DirectoryAdapter.DirectoryListItem>) {
        // List equality compares elements in order, so an equal list that arrives again causes no
        // rebind.
        if (directoryAdapter.items == newItems) return

        // An empty list swaps in a new adapter instead of assigning empty items, and the recycler
        // is pointed at it.
        if (newItems.isEmpty()) {
            directoryAdapter = DirectoryAdapter(viewModel::onUserClicked)
        binding.directoryRecyclerView.adapter = directoryAdapter
        } else {
            directoryAdapter.items = newItems
            // Every section is redrawn without diffing, so each non-empty update rebinds the whole
            // list.
            directoryAdapter.notifyAllSectionsDataSetChanged()
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.Directory.screenName)
    }

    internal fun hideKeyboard() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { KeyboardUtil.hideKeyboard(it) }
    }

    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration("Directory")
}
