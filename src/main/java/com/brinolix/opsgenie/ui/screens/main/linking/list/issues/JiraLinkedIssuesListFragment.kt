/*
 * Lists linked issues grouped by relation type, driven by a JiraLinkedEntitiesViewModel held in
 * the parent fragment's ViewModel store. setUpUi attaches a sticky-header layout manager and an
 * adapter, and forwards refresh and empty-state taps to the view model. observeViewModel maps
 * Result states onto the refresh spinner, the empty state and the adapter's sections. It also
 * turns scroll commands into smooth scrolls. The injected factory must be set before the lazy view
 * model is first read.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.issues

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentJiraLinkedIssuesListBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class JiraLinkedIssuesListFragment :
    BaseFragment(R.layout.fragment_jira_linked_issues_list) {

    companion object {

        fun newInstance(): JiraLinkedIssuesListFragment =
            JiraLinkedIssuesListFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentJiraLinkedIssuesListBinding::class.java, this)

    // View model is shared with the parent fragment's store, created with empty extras
    private val viewModel: JiraLinkedEntitiesViewModel by createViewModelLazy(
        JiraLinkedEntitiesViewModel::class,
        { parentFragment!!.viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * This is reassigned by updateAdapter, so any earlier reference to an adapter can become
     * detached from the RecyclerView.
     */
    private lateinit var adapter: JiraLinkedIssuesListAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything reads
        // the lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun setUpUi(savedInstanceState: Bundle?) = with(binding) {
        recyclerView.run {
            // With splitting disabled, a multi-finger touch goes to one row rather than tapping
            // several rows at once.
            setMotionEventSplittingEnabled(false)
            layoutManager = StickyHeaderLayoutManager()
        }
        updateAdapter()
        swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        buttonEmptyStateLinkIssue.setOnClickListener { viewModel.onLinkIssueClicked() }
    }

    private fun updateAdapter() {
        // Each call builds a fresh adapter with empty sections, and its click callback forwards to
        // the view model.
        adapter = JiraLinkedIssuesListAdapter { issueId, relationType ->
            viewModel.onLinkedIssueClicked(issueId, relationType)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun observeViewModel() = with(viewModel) {
        linkedIssues.nonNullObserve(this@JiraLinkedIssuesListFragment) { res ->
            when (res) {
                is Result.Error -> {
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    binding.swipeRefresh.updateRefresh(true)
                }
                is Result.Success -> {
                    // An empty success shows the empty-state view, and a non-empty one hides it.
                    binding.emptyState.visibility =
                        if (res.data.isEmpty()) View.VISIBLE else View.GONE
                    if (res.data.isEmpty()) {
                        // Swapping in a new, empty adapter clears any rows left from the previous
                        // data.
                        updateAdapter()
                    } else {
                        // Sections must be assigned before the notify, because the notify makes
                        // the adapter re-read counts from this list.
                        adapter.sections = res.data

                        adapter.notifyAllSectionsDataSetChanged()
                    }
                    // Success and Error both stop the spinner, and only Loading starts it.
                    binding.swipeRefresh.updateRefresh(false)
                }
            }
        }
        issueListCommand.nonNullObserve(this@JiraLinkedIssuesListFragment) { cmd ->
            when (cmd) {
                is JiraLinkedEntitiesViewModel.IssueListCommand.ScrollToItem -> {
                    // The lookup and scroll are posted to the view's message queue instead of
                    // running inside the observer callback.
                    binding.recyclerView.post {
                        // The section/item pair is converted to a flat adapter position, which
                        // also counts the header rows, so it differs from itemIndex.
                        val position = adapter.getAdapterPositionForSectionItem(
                            cmd.sectionIndex,
                            cmd.itemIndex
                        )
                        binding.recyclerView.smoothScrollToPosition(position)
                    }
                }
            }.exhaustive
        }
        // The empty-state description is set once here, not on each Result.
        binding.textViewEmptyStateDescription.setText(
            R.string.empty_linked_entities_jira
        )
        // Returning Unit makes the `with` block's value match the override's return type.
        Unit
    }
}
