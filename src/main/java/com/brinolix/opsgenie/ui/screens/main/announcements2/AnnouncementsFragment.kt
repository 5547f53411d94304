/*
 * Shows the announcements list screen, which is driven by the state and one-off events of
 * AnnouncementsViewModel. The init block registers a render binding that connects the recycler
 * view, the swipe-to-refresh layout and the list items to that state. It also registers an event
 * handler that opens a detail screen. Dagger injection in onAttach supplies the factory and
 * logger. setUpUi creates the adapter, which the recycler view setup later reads.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentAnnouncementsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.announcements.AnnouncementsAdapter
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AnnouncementsFragment : BaseFragment(R.layout.fragment_announcements), SideMenuFragment, ToolbarConfigurableFragment {

    companion object {
        fun newInstance() = AnnouncementsFragment()
    }

    private lateinit var adapter: AnnouncementsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * viewModels resolves lazily, so viewModelFactory is only read on first access to viewModel,
     * which must come after injection.
     */
    private val viewModel: AnnouncementsViewModel by viewModels { viewModelFactory }

    private val binding: FragmentAnnouncementsBinding by FragmentViewBindingDelegate(FragmentAnnouncementsBinding::class.java, this)

    init {
        stateGenieFragmentRender(
            flowProvider = { viewModel.state() },
            viewBindingProvider = { binding },
            block = {

                view { recyclerView }.setup {
                    // Turning off motion event splitting stops touches from being sent to two rows
                    // at once, so two announcements cannot be tapped together.
                    this.setMotionEventSplittingEnabled(false)
                    layoutManager = LinearLayoutManager(context)
                    this.changeVisibilityOfViewByScroll(binding.viewToolbarLine)
                    addItemDecoration(
                        LinearItemSpacingDecoration(
                            0,
                            resources.getDimensionPixelSize(R.dimen.margin_announcement_list)
                        )
                    )
                    // The qualified name is needed because the bare adapter here is the
                    // RecyclerView property; the fragment's lateinit field must already be set by
                    // setUpUi, or Kotlin throws UninitializedPropertyAccessException.
                    adapter = this@AnnouncementsFragment.adapter
                }

                view { swipeRefresh }.setup {
                    setOnRefreshListener {
                        viewModel.onRefresh()
                    }
                    // The view model's ongoingRequest flag drives the refresh spinner, so a
                    // refresh started by the pull gesture is shown until the state reports it
                    // finished.
                    listenTo { ongoingRequest }
                        .update { loading ->
                            updateRefresh(loading)
                        }
                }

                listenTo { uiItems() }
                    .update { uiItems ->
                        adapter.submitList(uiItems)
                    }
            }
        )

        // Each event opens a detail fragment tagged by announcement id; for example, id 42 gives
        // the tag "announcement_42".
        stateGenieEvents(
            eventFlowFactory = { viewModel.singleTimeEvents() },
            block = { event ->
                when (event) {
                    is AnnouncementsViewModel.AnnouncementsEvent.NavigateToAnnouncementDetail -> pushFragment(
                        AnnouncementDetailFragment.newInstance(event.announcement),
                        "announcement_${event.announcement.id}"
                    )
                }.exhaustive
            }
        )
    }

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach so they are filled before any later lifecycle
        // code reaches viewModel or errorEventLogger.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // A row click hands only the announcement id to the view model, which decides what happens
        // next.
        adapter = AnnouncementsAdapter { id -> viewModel.onAnnouncementClicked(id) }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.Announcements.screenName)
    }

    override val sideMenuFragmentType = SideMenuFragmentType.Announcements

    /**
     * The getter builds a new configuration with the fixed title on every read.
     */
    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration("Announcements")
}
