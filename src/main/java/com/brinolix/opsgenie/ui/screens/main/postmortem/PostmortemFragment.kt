/*
 * Shows one postmortem report as a three-tab pager (details, timeline, attachments) under a
 * configurable toolbar. Dagger fills the injected fields in onAttach, and the view model is built
 * lazily from the injected factory. observeViewModel starts the load and then reacts to view model
 * output: the postmortem id builds the tabs, a back command pops the fragment, the title updates
 * the toolbar, and the request flag drives the refresh indicator. logScreen reports the screen,
 * keyed by the identifier's qualifier, to both analytics and error logging.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.google.android.material.tabs.TabLayoutMediator
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentPostmortemBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.widget.OGViewPager2FragmentAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.invalidateToolbar
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.reduceDragSensitivity
import com.brinolix.opsgenie.util.state.withState
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PostmortemFragment : BaseFragment(R.layout.fragment_postmortem), ToolbarConfigurableFragment,
    HasAndroidInjector {

    /**
     * Exposed through HasAndroidInjector so that child fragments, such as the tab pages, can be
     * injected from this fragment's injector.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the dagger-android order;
        // viewModelFactory must be set before the lazy view model is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    // View model scoped to this fragment's store, created with empty creation extras
    private val viewModel by createViewModelLazy(
        PostmortemViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    private val binding by FragmentViewBindingDelegate(FragmentPostmortemBinding::class.java, this)

    /**
     * Assigned only in setupTabs, so any read before the first postmortem id arrives throws.
     */
    private lateinit var postmortemPagerAdapter: OGViewPager2FragmentAdapter


    /**
     * Placeholder title; the title observer replaces it with a copy that carries the view model's
     * title.
     */
    override var toolbarConfiguration: ToolbarConfiguration =
        ToolbarConfiguration(title = "Postmortem report")


    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.viewPager.reduceDragSensitivity()
        // The spinner shows from setup onward, before the state observer reports whether a request
        // is running.
        binding.swipeRefresh.updateRefresh(true)
    }

    override fun observeViewModel() {
        // The load is started before the observers are registered; its results reach this fragment
        // through the LiveData observed below.
        viewModel.loadPostmortem()

        // Every id emission builds a new adapter and mediator, replacing any earlier pager setup.
        viewModel.postmortemIdEvent.nonNullObserve(this) {
            setupTabs(it)
        }

        viewModel.command.nonNullObserve(this) { command ->
            if (command == PostmortemViewModel.Command.NavigateToBack) {
                popFragment()
            }
        }

        viewModel.title.nonNullObserve(this) {
            toolbarConfiguration = toolbarConfiguration.copy(title = it)
            invalidateToolbar()
        }

        // The state is narrowed to requestInProgress; when idle, the refresh view is stopped and
        // also hidden, not just stopped.
        withState(viewModel.state) {
            select { it.requestInProgress }.observeWithNonNullGeneric { requestInProgress ->
                if (requestInProgress) {
                    binding.swipeRefresh.updateRefresh(true)
                    binding.swipeRefresh.isVisible = true
                } else {
                    binding.swipeRefresh.updateRefresh(false)
                    binding.swipeRefresh.isVisible = false
                }
            }
        }
    }

    /**
     * All three pages get the same id. Tab positions follow addFragment order: 0 Details, 1
     * Timeline, 2 Attachments.
     */
    private fun setupTabs(postmortemId: String) {
        postmortemPagerAdapter = OGViewPager2FragmentAdapter(childFragmentManager, lifecycle).apply {
            addFragment("Details", PostmortemDetailInfoFragment.newInstance(postmortemId))
            addFragment("Timeline", PostmortemTimelineFragment.newInstance(postmortemId))
            addFragment("Attachments", PostmortemAttachmentFragment.newInstance(postmortemId))
        }
        binding.viewPager.adapter = postmortemPagerAdapter

        // The mediator labels each tab with the adapter's title for the same position, so the
        // labels match the pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = postmortemPagerAdapter.getPageTitle(position)
        }.attach()
    }

    /**
     * Returns configuration for toolbar of this fragment
     */


    val postmortemIdentifier: PostmortemIdentifier by lazy {
        // Read lazily from the fragment arguments; a fragment built without newInstance, or
        // without this key, throws on first access, for example from logScreen.
        arguments?.getParcelable<PostmortemIdentifier>(EXTRA_POSTMORTEM_IDENTIFIER)
            ?: throw NullPointerException("postmortemIdentifier cannot be null!")
    }

    override fun logScreen() {
        val eventMap = mapOf(
            "postmortemIdentifier" to postmortemIdentifier.qualifier
        )
        // Both loggers receive the same screen name and the same map.
        atlassianUserTracking.userScreenTracker(AnalyticScreenType.PostmortemContainer.screenName)
            .log(eventMap)
        errorEventLogger.recordScreen(AnalyticScreenType.PostmortemContainer.screenName, eventMap)
    }

    companion object {
        const val TAG = "postmortem"

        private val EXTRA_POSTMORTEM_IDENTIFIER = generateExtraKey("postmortem_identifier")
        private val EXTRA_OPENED_FROM_INCIDENT_DETAIL = generateExtraKey("opened_from_incident_detail")

        /**
         * Packs the identifier (a Parcelable) and the incident-detail flag into the arguments
         * bundle under the generated keys.
         */
        fun newInstance(
            postmortemIdentifier: PostmortemIdentifier,
            openedFromIncidentDetail: Boolean
        ): PostmortemFragment = PostmortemFragment().apply {
            arguments = bundleOf(
                EXTRA_POSTMORTEM_IDENTIFIER to postmortemIdentifier,
                EXTRA_OPENED_FROM_INCIDENT_DETAIL to openedFromIncidentDetail
            )
        }
    }
}
