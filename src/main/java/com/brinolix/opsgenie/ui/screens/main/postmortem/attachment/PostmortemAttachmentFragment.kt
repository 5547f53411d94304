/*
 * Shows the attachments of one postmortem in a swipe-to-refresh list and opens a downloaded
 * attachment in another app. The fragment must be created through newInstance, which stores the id
 * in its arguments for postmortemId to read lazily. Dagger fills the injected fields in onAttach,
 * and the view model is then built from the injected factory. State observation drives the refresh
 * spinner, the empty-state view and the list contents. One-off commands either open a file or pop
 * this screen.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentPostmortemAttachmentBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.decoration.DividerItemDecoration
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.util.IntentUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.state.withState

import dagger.android.support.AndroidSupportInjection

import androidx.lifecycle.viewmodel.MutableCreationExtras

import javax.inject.Inject

class PostmortemAttachmentFragment :
    BaseFragment(R.layout.fragment_postmortem_attachment) {

    private lateinit var adapter: PostmortemAttachmentAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Throws on first access if the fragment was not built through newInstance, because the
     * arguments then lack the id key.
     */
    val postmortemId: String by lazy { arguments?.getString(EXTRA_POSTMORTEM_ID) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!") }

    private val binding: FragmentPostmortemAttachmentBinding by FragmentViewBindingDelegate(
        FragmentPostmortemAttachmentBinding::class.java,
        this
    )

    /**
     * Uses this fragment's own viewModelStore, so the view model lives as long as this fragment
     * and not its activity. The factory lambda runs only on first use, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: PostmortemAttachmentViewModel by createViewModelLazy(
        PostmortemAttachmentViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are already set when the
        // rest of the lifecycle runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun observeViewModel() {
        observeState()
        observeCommand()
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpRecyclerView()
        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.onRefresh() }
            // Shows the spinner at once, before the first loading state is observed.
            setRefreshing(true)
        }
    }

    private fun setUpRecyclerView() {
        // Item clicks only notify the view model; any file opening comes back later as a command
        // in observeCommand.
        adapter = PostmortemAttachmentAdapter(listener = {
            viewModel.onAttachmentClicked(it)
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because a plain adapter inside apply would refer
            // to the RecyclerView's own property.
            adapter = this@PostmortemAttachmentFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(
                    DividerItemDecoration(
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.list_view_divider_with_margin
                            )
                    )
            )
        }
    }

    private fun observeState() = withState(viewModel.state) {
        select { state -> state.loadingAttachmentList }.observeWithNonNullGeneric { isLoading ->
            if (isLoading) {
                binding.swipeRefresh.updateRefresh(true)
            } else {
                // Hiding the empty view when loading ends leaves its visibility to the list
                // observer below, which shows it only for a non-null, empty list.
                binding.layoutEmptyState.root.isVisible = false
                binding.swipeRefresh.updateRefresh(false)
            }
        }

        select { state -> state.listItems() }.observeWithNullableGeneric { listItems ->
            binding.layoutEmptyState.root.isVisible = listItems?.isEmpty() == true
            // The submit is posted to the RecyclerView's queue rather than run at once. A null
            // list leaves the current adapter contents unchanged.
            binding.recyclerView.post {
                listItems?.let { listItem -> adapter.submitList(listItem) }
            }
        }
    }

    private fun observeCommand() = viewModel.command.nonNullObserve(this) { command ->
        when (command) {
            is PostmortemAttachmentViewModel.Command.TryToOpenDownloadedAttachment -> {
                val downloadedAttachment = command.downloadedAttachment
                val fileIntent = Intent(Intent.ACTION_VIEW)
                // The viewer is chosen by the downloaded file's URI and content type. The read
                // flag lets the receiving app open a URI it does not own.
                fileIntent.setDataAndType(downloadedAttachment.uriOfDownloadedFile, downloadedAttachment.contentType)
                fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // A command that arrives while the fragment is detached finds a null context and
                // is dropped.
                val context = context ?: return@nonNullObserve
                // The error text includes the content type, so a failure message names the kind of
                // file that could not be opened.
                IntentUtil.startActivityForAction(
                        context = context,
                        intent = fileIntent,
                        errorMessage = getString(R.string.postmortem_attachment_failed_to_open, downloadedAttachment.contentType)
                )
            }
            PostmortemAttachmentViewModel.Command.NavigateToBack -> popFragment()
            else -> Unit
        }
    }

    /**
     * The user tracker and the error logger both get the same screen name and postmortem id.
     */
    override fun logScreen() {
        val screenProperties = mapOf(
                "postmortemId" to postmortemId
        )
        atlassianUserTracking.userScreenTracker(AnalyticScreenType.PostmortemAttachment.screenName).log(screenProperties)
        ErrorEventLogger.recordScreen(AnalyticScreenType.PostmortemAttachment.screenName, screenProperties)
    }


    companion object {
        const val TAG = "postmortem_attachment"

        /**
         * newInstance writes the id under this key and postmortemId reads it back, so both depend
         * on this one generated value.
         */
        private val EXTRA_POSTMORTEM_ID = generateExtraKey("postmortem_id")

        fun newInstance(postmortemId: String) =
            PostmortemAttachmentFragment().apply {
                arguments = bundleOf(EXTRA_POSTMORTEM_ID to postmortemId)
            }
    }
}
