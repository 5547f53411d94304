/*
 * Shows one page of the forwardings list, filtered by the ForwardingType passed in the fragment
 * arguments. The view model is taken from the parent fragment's store, so every page under that
 * parent shares one ForwardingsViewModel and asks it only for its own type's data. setUpUi builds
 * the list, pull-to-refresh and empty-state views, and observeViewModel then starts the fetch and
 * renders each Result state into them. Injection in onAttach must come first, because creating the
 * view model reads the injected factory.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentForwardingsPageBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingType
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForwardingsPageFragment : BaseViewPagerFragment(R.layout.fragment_forwardings_page) {

    /**
     * Falls back to AddedByMe when there are no arguments or the key is absent, so the page always
     * has a type.
     */
    private val type by lazy {
        arguments?.getParcelable<ForwardingType>(EXTRA_FORWARDING_TYPE) ?: ForwardingType.AddedByMe
    }
    private val binding by FragmentViewBindingDelegate(FragmentForwardingsPageBinding::class.java, this)

    // Shared with the parent fragment's view model store
    private val viewModel by createViewModelLazy(
        ForwardingsViewModel::class,
        storeProducer = { parentFragment!!.viewModelStore },
        extrasProducer = { MutableCreationExtras() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Read lazily by the viewModel factoryProducer, so it must be injected before viewModel is
     * first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var adapter: ForwardingsAdapter

    override fun onAttach(context: Context) {
        // Fills viewModelFactory before the base lifecycle runs setUpUi or observeViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = ForwardingsAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    0
                )
            )
            // Qualified because inside apply a bare adapter would resolve to the RecyclerView's
            // own property.
            adapter = this@ForwardingsPageFragment.adapter
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.onRefresh(type) }
            // The spinner stays on until the first Success or Error result turns it off.
            isRefreshing = true
        }

        binding.layoutEmptyState.textViewMessage.text = getEmptyStateMessage()
        binding.layoutEmptyState.imageViewIcon.setImageResource(R.drawable.ic_document)
    }

    override fun observeViewModel() {
        // The fetch is requested before observing, and again whenever observeViewModel runs.
        viewModel.fetchForwardings(type)

        viewModel.getForwardingsAsLiveData(type).nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    adapter.submitList(result.data)
                    binding.swipeRefresh.updateRefresh(false)

                    // The empty state shows only for a successful, empty list; for example, zero
                    // forwardings shows the type-specific message.
                    binding.layoutEmptyState.root.isVisible = result.data.isEmpty()
                }
                is Result.Error -> {
                    showSnackbarMessage(GeniebarMessage.Error(result.message))

                    // Hidden on error so a failed load is not shown as "no forwardings".
                    binding.layoutEmptyState.root.isVisible = false
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
    }

    /**
     * Used as an expression, this when must cover every ForwardingType, so a new type needs its
     * own message here.
     */
    private fun getEmptyStateMessage() = when (type) {
        ForwardingType.AddedByMe -> getString(R.string.empty_forwardings_added_by_me)
        ForwardingType.AddedByOtherUsersToMe -> {
            getString(R.string.empty_forwardings_added_by_other_users_to_me)
        }
    }

    companion object {

        private val EXTRA_FORWARDING_TYPE = generateExtraKey("forwarding_type")

        /**
         * Stores the type in arguments so that it survives fragment recreation and is read back by
         * type.
         */
        fun newInstance(type: ForwardingType): ForwardingsPageFragment {
            return ForwardingsPageFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(
                        EXTRA_FORWARDING_TYPE, type
                    )
                }
            }
        }
    }
}
