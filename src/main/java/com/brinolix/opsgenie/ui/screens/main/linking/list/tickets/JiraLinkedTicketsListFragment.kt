/*
 * Shows the tickets linked in the shared view model as a refreshable list, and sends card taps,
 * pull-to-refresh and the empty-state link button back to that model. setUpUi builds the adapter
 * and wires the listeners. observeViewModel feeds loading, success and error results into the
 * list, empty state and refresh spinner, and carries out scroll commands. The adapter field is
 * lateinit, so setUpUi must run before the first result arrives.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.isGone
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentJiraLinkedTicketsListBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel.TicketListCommand
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class JiraLinkedTicketsListFragment : BaseFragment(R.layout.fragment_jira_linked_tickets_list) {

    companion object {

        fun newInstance(): JiraLinkedTicketsListFragment {
            return JiraLinkedTicketsListFragment()
        }
    }

    private lateinit var adapter: JiraLinkedTicketsListAdapter

    /**
     * Set by injection in onAttach and read only when the view model lazy is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentJiraLinkedTicketsListBinding::class.java, this)

    // Shares the view model stored in the parent fragment.
    private val viewModel by createViewModelLazy(
        JiraLinkedEntitiesViewModel::class,
        { parentFragment!!.viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelFactory is set before the lazy view model can ask
        // for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = JiraLinkedTicketsListAdapter { ticketId ->
            viewModel.onLinkedTicketClicked(ticketId)
        }
        binding.recyclerView.apply {
            // Stops one gesture from being split across two rows, so two ticket cards cannot be
            // tapped at once.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            // Converts 4 dp to pixels for the gap between rows; at a density of 2.0 that is 8 px,
            // and toInt drops any fraction.
            val spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
            ).toInt()
            addItemDecoration(LinearItemSpacingDecoration(spacing, false))
            // Qualified with the fragment because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@JiraLinkedTicketsListFragment.adapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.buttonEmptyStateLinkTicket.setOnClickListener {
            viewModel.onLinkTicketClicked()
        }
    }

    override fun observeViewModel() {
        viewModel.linkedTickets.nonNullObserve(this) { result ->
            if (result is Result.Success) {
                adapter.submitList(result.data)
                // The empty state shows only when a successful result holds no tickets.
                binding.emptyState.isGone = result.data.isNotEmpty()
                binding.swipeRefresh.updateRefresh(false)
            } else if (result is Result.Error) {
                // An error only stops the spinner; the list and empty state keep what the last
                // success set.
                binding.swipeRefresh.updateRefresh(false)
            } else if (result is Result.Loading) {
                binding.swipeRefresh.updateRefresh(true)
            }
        }
        viewModel.ticketListCommand.nonNullObserve(this) { command ->
            when (command) {
                is TicketListCommand.ScrollToItem -> {
                    // Posted so the scroll runs after the view handles pending layout, such as a
                    // list that was just submitted.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(command.index)
                    }.exhaustive
                }
            }
        }
    }

}
