/*
 * Shows one view-pager page of on-call schedules for the schedule type passed in its arguments.
 * setUpUi wires the list adapter, pull-to-refresh and endless scrolling to a WhoIsOnCallViewModel
 * scoped to the parent fragment, so sibling pages share one view model and every call passes this
 * page's type. observeViewModel starts the first fetch and renders the Result stream into the
 * list, refresh spinner, empty state and snackbars. Tapping an interval opens the on-call user's
 * profile, or a chooser when several users are on call; tapping override starts OverrideActivity,
 * and a matching result refreshes the schedules.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentOnCallSchedulesPageBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.OnCallIntervalItem
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.ScheduleType
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.launchOnCallInJiraIfAvailable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnCallSchedulesPageFragment : BaseViewPagerFragment(R.layout.fragment_on_call_schedules_page) {

    private lateinit var adapter: OnCallSchedulesPageAdapter

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * The ordinal stored by newInstance is mapped back through ScheduleType.values(). MySchedules
     * is used only when arguments is null, because getInt on a present bundle without the key
     * yields 0, which selects values()[0].
     */
    private val type: ScheduleType by lazy {
        arguments?.getInt(EXTRA_SCHEDULE_TYPE)?.let {
            ScheduleType.values()[it]
        } ?: ScheduleType.MySchedules
    }

    private val binding by FragmentViewBindingDelegate(FragmentOnCallSchedulesPageBinding::class.java, this)

    // Shared with the parent fragment
    private val viewModel: WhoIsOnCallViewModel by createViewModelLazy(
        WhoIsOnCallViewModel::class,
        { parentFragment!!.viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy view
        // model can be created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // The first lambda handles taps on an interval and the second handles override taps; the
        // override screen is only launched while the fragment has a context.
        adapter = OnCallSchedulesPageAdapter(
            {
                hideKeyboard()
                showUserListOrNavigateToProfile(it)
            },
            { schedule ->
                context?.let {
                    startActivityForResult(
                        OverrideActivity.newIntent(it, schedule), REQUEST_CODE
                    )
                }
            }
        )
        binding.recyclerView.apply {
            // With no item animator, updateList changes are drawn without change animations.
            itemAnimator = null
            // Disabling motion event splitting keeps a multi-finger touch from being delivered to
            // two rows at once.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)

            changeVisibilityOfViewByScroll(binding.viewToolbarLine)

            addItemDecoration(
                LinearItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_card_list), 0)
            )

            // The endless-scroll callback answers every question through the shared view model,
            // keyed by this page's type.
            callback = object : EndlessScrollListener.Callback {
                override fun isLoading() = viewModel.isLoading(type)
                override fun areAllItemsLoaded() = viewModel.areAllItemsLoaded(type)
                override fun loadMore() = viewModel.loadMore(type)
            }

            onEnoughScrollForHideKeyboard = {
                hideKeyboard()
            }

            adapter = this@OnCallSchedulesPageFragment.adapter
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                viewModel.onRefresh(type)
            }
            // The spinner is shown at once because observeViewModel starts the first fetch; a
            // Success or Error result turns it off.
            isRefreshing = true
        }
        binding.layoutEmptyState.apply {
            // The message stays blank until an empty Success result sets it.
            textViewMessage.text = ""
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }
        binding.bannerTransition.setClickableTextOnClick {
            viewModel.onClickTransitionBanner()
        }
    }

    override fun observeViewModel() {
        // The fetch is requested before subscribing; its results arrive through the LiveData for
        // the same type.
        viewModel.fetchSchedules(type, false)
        viewModel.getSchedulesAsLiveData(type).nonNullObserve(this) {
            when (it) {
                is Result.Success -> {
                    adapter.updateList(it.data)
                    binding.swipeRefresh.updateRefresh(false)
                    // An empty Success shows the empty-state layout, and the text chosen depends
                    // on whether the view model holds a search query.
                    if (it.data.isEmpty()) {
                        binding.layoutEmptyState.root.isVisible = true
                        binding.layoutEmptyState.textViewMessage.text =
                            if (viewModel.getSearchQuery().isNullOrEmpty()) {
                                getString(R.string.empty_search_schedule)
                            } else {
                                getString(R.string.no_schedule_to_display)
                            }

                    } else {
                        binding.layoutEmptyState.root.isVisible = false
                    }
                }
                is Result.Error -> {
                    showSnackbarMessage(GeniebarMessage.Error(it.message))
                    binding.layoutEmptyState.root.isVisible = false
                    binding.swipeRefresh.updateRefresh(false)
                    // On error the list shows whatever data came with the error, or an empty list
                    // when none did.
                    adapter.updateList(it.data.orEmpty())
                }
                is Result.Loading -> {
                    // Loading caused by paging leaves the pull-to-refresh spinner hidden, so
                    // scrolling to the end does not show the top indicator.
                    if (!it.loadMore) {
                        binding.swipeRefresh.updateRefresh(true)
                    }
                }
            }
        }
        viewModel.ctaBannerShowState.nonNullObserve(this) {
            // The transition banner's visibility follows the view model's boolean directly.
            binding.bannerTransition.isVisible = it
        }
        viewModel.command.nonNullObserve(this) {
            launchOnCallInJiraIfAvailable(
                it.isJiraAppAvailable,
                it.atlassianCloudName,
                context
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for this fragment's request code that also carry result code 16 show the
        // success message and call onScheduleUpdate; every result is still passed to super.
        if (requestCode == REQUEST_CODE && resultCode == 16) {
            val message = getString(R.string.override_successful)
            showSnackbarMessage(GeniebarMessage.Success(message))
            viewModel.onScheduleUpdate()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns without doing anything when there is no context, the user list is null, or the list
     * is empty.
     */
    private fun showUserListOrNavigateToProfile(onCallInterval: OnCallIntervalItem) {
        val context = context ?: return

        val onCallUserList = onCallInterval.onCallUsers ?: return

        fun navigateToProfile(profile: BasicProfile) {
            // The back-stack tag is built from the user id, for example userId 42 gives "user_42".
            pushFragment(
                ProfileFragment.newInstance(profile),
                "user_${profile.userId}"
            )
        }

        if (onCallUserList.isEmpty()) {
            return
        } else if (onCallUserList.size > 1) {
            MaterialDialog(context).showSafely {
                title(text = "Select an user")
                listItems(items = onCallUserList.map { it.fullName }) { _, index, _ ->
                    with(onCallUserList[index]) {
                        navigateToProfile(
                            BasicProfile(
                                id,
                                fullName
                            )
                        )
                    }
                }
            }
        } else {
            // Exactly one user skips the dialog and opens that profile directly.
            with(onCallUserList[0]) {
                navigateToProfile(
                    BasicProfile(
                        id,
                        fullName
                    )
                )
            }
        }
    }

    private fun hideKeyboard() {
        activity?.let { KeyboardUtil.hideKeyboard(it) }
    }

    companion object {
        /**
         * The same key is used for writing the type in newInstance and reading it in type.
         */
        private val EXTRA_SCHEDULE_TYPE = generateExtraKey("schedule_type")

        private const val REQUEST_CODE = 123

        fun newInstance(type: ScheduleType): OnCallSchedulesPageFragment {
            val fragment = OnCallSchedulesPageFragment()
            val bundle = Bundle()
            // Only the ordinal is stored, so reordering ScheduleType changes which type a saved
            // argument maps back to.
            bundle.putInt(EXTRA_SCHEDULE_TYPE, type.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
