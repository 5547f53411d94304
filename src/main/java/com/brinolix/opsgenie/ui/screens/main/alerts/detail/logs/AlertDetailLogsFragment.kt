/*
 * Shows an alert's logs as a paged list with pull-to-refresh and an empty-state panel, as one page
 * of a view pager. newInstance puts the alert id in the arguments, and injection in onAttach
 * supplies the factory behind the view model. The init block binds view-model state to the list,
 * refresh spinner and empty layout, while scrolling and swipe gestures call back into the view
 * model to load logs.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentAlertDetailLogsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AlertDetailLogsFragment : BaseViewPagerFragment(R.layout.fragment_alert_detail_logs) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentAlertDetailLogsBinding::class.java, this)

    /**
     * Read on first use; throws if the fragment was built without the newInstance arguments.
     */
    val alertId by lazy {
        arguments?.getString(EXTRA_ALERT_ID)
            ?: throw NullPointerException("alertId cannot be null!")
    }

    private val viewModel by viewModels<AlertDetailLogsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before the viewModels delegate can
        // read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun observeViewModel() {
        // Requests the first load only while the state has no logs, so logs already held in the
        // state are not fetched again.
        if (viewModel.state().value.logs == null) {
            viewModel.loadAlertLogs(false)
        }
    }

    companion object {

        private val EXTRA_ALERT_ID = generateExtraKey("alert_id")

        fun newInstance(alertId: String): AlertDetailLogsFragment {
            return AlertDetailLogsFragment().apply {
                arguments = bundleOf(
                    EXTRA_ALERT_ID to alertId
                )
            }
        }
    }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            view {
                recyclerView
            }.setup {
                layoutManager = LinearLayoutManager(context)
                // The scroll listener asks the view model whether a page is in flight or all logs
                // are loaded, and can call loadMore for another non-refresh load.
                callback = (object : EndlessScrollListener.Callback {

                    override fun isLoading(): Boolean {
                        return viewModel.areAlertLogsLoading()
                    }

                    override fun areAllItemsLoaded(): Boolean {
                        return viewModel.allAlertLogsLoaded()
                    }

                    override fun loadMore() {
                        viewModel.loadAlertLogs(false)
                    }
                })
                changeVisibilityOfViewByScroll(this@AlertDetailLogsFragment.binding.viewToolbarLine)
                val logsAdapter = AlertDetailLogsAdapter()
                adapter = logsAdapter
                // Pairing the next-page flag with the items pushes the list to the adapter again
                // when either changes, though only the list is used.
                listenTo {
                    isNextPageBeingLoaded to listItems()
                }.update { (_, list) ->
                    logsAdapter.updateList(list)
                }
            }

            view {
                swipeRefresh
            }.setup {
                setOnRefreshListener {
                    // Passes true, unlike the initial and paging loads.
                    viewModel.loadAlertLogs(true)
                }
                // The spinner starts on until the showRefresh binding sets it.
                isRefreshing = true
                listenTo {
                    showRefresh
                }.update {
                    updateRefresh(it)
                }
            }

            view {
                layoutEmptyState
            }.setup {
                textViewMessage.text = getString(R.string.empty_alert_logs)
                imageViewIcon.setImageResource(R.drawable.ic_document)
                listenTo {
                    showEmptyState
                }.update {
                    root.isVisible = it
                }
            }
        }
    }
}
