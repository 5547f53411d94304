/*
 * Shows a postmortem summary as a scrolling list, backed by a view model that loads the summary
 * for the id stored in the fragment arguments. Setup builds the adapter and pull-to-refresh.
 * Observation then starts a load and watches two state slices: the in-progress flag drives the
 * refresh spinner, and each non-null summary becomes list items for the adapter. Owner clicks go
 * to the view model, which answers with commands that this fragment turns into pushing a profile
 * screen or popping back. The adapter is lateinit, so setUpUi must have created it before any
 * summary state arrives.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentPostmortemSummaryBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.state.withState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PostmortemSummaryFragment : BaseFragment(R.layout.fragment_postmortem_summary) {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: PostmortemSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Read lazily on first use. It throws if the arguments lack the id, and newInstance is the
     * shown place that puts it there.
     */
    val postmortemId: String by lazy {
        arguments?.getString(EXTRA_POSTMORTEM_ID) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    private val binding: FragmentPostmortemSummaryBinding by FragmentViewBindingDelegate(FragmentPostmortemSummaryBinding::class.java, this)
    private lateinit var adapter: PostmortemSummaryAdapter

    companion object {
        private val EXTRA_POSTMORTEM_ID = generateExtraKey("postmortem_id")
        /**
         * Storing the id in the arguments bundle lets it survive the system re-creating the
         * fragment.
         */
        fun newInstance(postmortemId: String) = PostmortemSummaryFragment().apply {
            arguments = bundleOf(
                EXTRA_POSTMORTEM_ID to postmortemId
            )
        }

        const val TAG = "postmortem_summary_info"
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory behind viewModels is set before the
        // view model can be requested.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) = with(binding) {
        adapter = PostmortemSummaryAdapter(viewModel::onOwnerClicked)
        // Clearing the animator makes list updates redraw without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.changeVisibilityOfViewByScroll(viewToolbarLine)
        recyclerView.adapter = adapter
        swipeRefresh.setOnRefreshListener { viewModel.loadPostmortemSummary() }
        // The spinner shows at once. The requestInProgress observer later replaces this with the
        // real loading state.
        swipeRefresh.isRefreshing = true
    }

    override fun observeViewModel() {
        // A load starts whenever observation is set up. The refresh gesture calls this same method
        // again.
        viewModel.loadPostmortemSummary()

        observeState()

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is PostmortemSummaryViewModel.Command.NavigateToProfile -> {
                    // The tag is built from the user id; for example, user id 42 gives "user_42".
                    pushFragment(
                        ProfileFragment.newInstance(command.basicProfile), "user_${command.basicProfile.userId}"
                    )
                }
                PostmortemSummaryViewModel.Command.NavigateToBack -> {
                    popFragment()
                }
            }
        }
    }

    private fun observeState() {
        withState(viewModel.state) {
            select { it.requestInProgress }.observeWithNonNullGeneric { binding.swipeRefresh.updateRefresh(it) }

            select { it.postmortemSummaryData }.observeWithNullableGeneric {
                // A null summary is ignored, leaving whatever list is already shown.
                if (it != null) {
                    adapter.submitList(it.listItems())
                }
            }
        }
    }

    override fun logScreen() {
        // The same id map goes to both the user tracker and the error logger, under one screen
        // name.
        val map = mapOf("postmortemId" to postmortemId)
        atlassianUserTracking.userScreenTracker(AnalyticScreenType.PostmortemSummary.screenName).log(map)
        errorEventLogger.recordScreen(AnalyticScreenType.PostmortemSummary.screenName, map)
    }
}
