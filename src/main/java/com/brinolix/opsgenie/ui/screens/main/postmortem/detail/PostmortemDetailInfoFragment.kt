/*
 * Shows one postmortem's details as a scrolling list with pull-to-refresh, and turns taps on
 * responders or services into screen navigation. The fragment is injected on attach. setUpUi
 * builds the list adapter, whose click callbacks go straight to the view model. observeViewModel
 * then starts a load and subscribes to state and one-off commands. The loading flag drives the
 * refresh spinner, the postmortem becomes adapter items, and each command pushes or pops a
 * fragment. The postmortem observer uses the lateinit adapter, so setUpUi must have assigned it
 * before any postmortem reaches the observer, or the access throws.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentPostmortemDetailInfoBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.state.withState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PostmortemDetailInfoFragment : BaseFragment(R.layout.fragment_postmortem_detail_info) {
    private val binding: FragmentPostmortemDetailInfoBinding by FragmentViewBindingDelegate(
        FragmentPostmortemDetailInfoBinding::class.java,
        this
    )
    /**
     * The id is read lazily from the arguments, so a fragment built without newInstance fails only
     * when the id is first used, such as in logScreen, and not when it is constructed.
     */
    val postmortemId: String by lazy {
        arguments?.getString(EXTRA_POSTMORTEM_ID)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    private lateinit var adapter: PostmortemDetailInfoAdapter

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var localUserProvider: LocalUserProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: PostmortemDetailInfoViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // The injected fields, viewModelFactory above all, must be set before the viewModels
        // delegate is first read, so injection runs before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // The click callbacks go to the view model, which answers with navigation commands, so the
        // adapter itself never navigates.
        adapter = PostmortemDetailInfoAdapter(
            onUserClicked = viewModel::onResponderClicked,
            onServiceClicked = viewModel::onServiceClicked,
        )
        with(binding) {
            recyclerView.apply {
                // With no item animator, rows are not animated when submitList replaces the items
                // after a refresh.
                itemAnimator = null
                layoutManager = LinearLayoutManager(recyclerView.context)
                changeVisibilityOfViewByScroll(viewToolbarLine)
                // Inside apply, a plain `adapter` would mean the RecyclerView's own property, so
                // the fragment's field is named explicitly.
                adapter = this@PostmortemDetailInfoFragment.adapter
            }

            swipeRefresh.apply {
                setOnRefreshListener {
                    // A pull to refresh reloads through the same view model call as the initial
                    // load, and the requestInProgress observer later turns the spinner off.
                    viewModel.loadPostmortemDetail()
                }
                // The spinner is shown at once, before the first state emission reports the
                // request as in progress.
                setRefreshing(true)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // The load starts before the observers are registered, so its results are only seen
            // through the observed state.
            loadPostmortemDetail()
            observeState()
            command.nonNullObserve(this@PostmortemDetailInfoFragment) { command ->
                when (command) {
                    is PostmortemDetailInfoViewModel.Command.NavigateToProfile -> {
                        // The tag carries the user id, so each user's profile gets its own tag;
                        // for example, user 42 gets "user_42".
                        pushFragment(
                            fragment = ProfileFragment.newInstance(command.basicProfile),
                            tag = "user_${command.basicProfile.userId}"
                        )
                    }

                    is PostmortemDetailInfoViewModel.Command.NavigateToServiceDetail -> {
                        pushFragment(
                            fragment = ServiceDetailFragment.newInstance(
                                ServiceDetailFragment.ServiceIdentifier(command.serviceId)
                            ),
                            tag = "service_detail_${command.serviceId}"
                        )
                    }

                    // NavigateToBack is matched by equality without `is`, unlike the two commands
                    // that carry data.
                    PostmortemDetailInfoViewModel.Command.NavigateToBack -> {
                        popFragment()
                    }
                }
            }
        }
    }

    private fun observeState() {
        // The two selections are observed apart, so a change in the loading flag does not rebuild
        // the list. A null postmortem leaves the current list in place.
        withState(viewModel.state) {
            select { it.requestInProgress }.observeWithNonNullGeneric { inProgress ->
                binding.swipeRefresh.updateRefresh(inProgress)
            }
            select { it.postmortem }.observeWithNullableGeneric { info ->
                if (info == null) return@observeWithNullableGeneric

                // Falls back to an empty time zone id when the local user has none
                val timeZone = localUserProvider.get()?.userInformation?.userInfo?.timezoneId.orEmpty()

                adapter.submitList(info.infoUiItems(resourceProvider, timeZone))
            }
        }
    }

    override fun logScreen() {
        // The same single-entry map goes to both the usage tracker and the error logger under the
        // same screen name.
        val data = mapOf("postmortemId" to postmortemId)
        atlassianUserTracking.userScreenTracker(AnalyticScreenType.PostmortemDetail.screenName).log(data)
        errorEventLogger.recordScreen(AnalyticScreenType.PostmortemDetail.screenName, data)
    }

    companion object {
        const val TAG = "postmortem_detail_info"
        private val EXTRA_POSTMORTEM_ID = generateExtraKey("postmortem_id")

        /**
         * This is the only path shown that sets EXTRA_POSTMORTEM_ID, which postmortemId requires.
         */
        fun newInstance(postmortemId: String): PostmortemDetailInfoFragment {
            return PostmortemDetailInfoFragment().apply {
                arguments = bundleOf(EXTRA_POSTMORTEM_ID to postmortemId)
            }
        }
    }
}
