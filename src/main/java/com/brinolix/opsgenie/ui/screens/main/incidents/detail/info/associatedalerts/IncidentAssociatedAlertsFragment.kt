/*
 * Shows the alerts tied to one incident as a paged list, using the incident id stored in the
 * fragment arguments by newInstance. setUpUi builds the adapter, list spacing, endless-scroll
 * paging and pull-to-refresh. observeViewModel then starts the first load and turns each Result
 * from the view model into list content, the refresh spinner, the empty state or an error
 * snackbar, while commands on a second LiveData push alert detail screens. The adapter is
 * lateinit, so setUpUi must run before any result is delivered.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentDetailAssociatedAlertsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentAssociatedAlertsFragment(
) : BaseFragment(R.layout.fragment_incident_detail_associated_alerts), ToolbarConfigurableFragment {

    /**
     * Read lazily from the arguments, and throws when the fragment was built without newInstance;
     * the module also reads it during injection in onAttach, so the arguments must be set before
     * attach.
     */
    val incidentId: String by lazy { arguments?.getString(EXTRA_INCIDENT_ID) ?: throw NullPointerException("incidentId cannot be null!") }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<IncidentAssociatedAlertsViewModel> { viewModelFactory }

    private lateinit var adapter: IncidentDetailAssociatedAlertsAdapter

    private val binding: FragmentIncidentDetailAssociatedAlertsBinding by FragmentViewBindingDelegate(
        FragmentIncidentDetailAssociatedAlertsBinding::class.java,
        this
    )

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the logger and factory are set before the base
        // class continues its lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = IncidentDetailAssociatedAlertsAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    0
                )
            )
            // Paging follows the view model's state: the callback reports whether a load is
            // running or every page is loaded, and loadMore passes false, the same argument as the
            // first load, while pull-to-refresh passes true.
            callback = object : EndlessScrollListener.Callback {
                override fun isLoading() = viewModel.areAssociatedAlertsLoading()

                override fun areAllItemsLoaded() = viewModel.allAssociatedAlertsLoaded()

                override fun loadMore() {
                    viewModel.loadAssociatedAlerts(false)
                }
            }
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            adapter = this@IncidentAssociatedAlertsFragment.adapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadAssociatedAlerts(true)
        }
        // The spinner shows at once so the first load is visible before any Result arrives; the
        // Success and Error branches turn it off.
        binding.swipeRefresh.setRefreshing(true)

        binding.layoutEmptyState.apply {
            textViewMessage.text = "There is no associated alert"
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }
    }

    override fun observeViewModel() {
        // Loads only when the LiveData holds nothing yet, so a recreated view re-renders the
        // retained result instead of fetching the first page again.
        if (viewModel.listItems.value == null) {
            viewModel.loadAssociatedAlerts(false)
        }
        viewModel.listItems.nonNullObserve(this) { response ->
            when (response) {
                is Result.Success -> {
                    adapter.submitList(response.data)
                    binding.swipeRefresh.updateRefresh(false)
                    // The empty state appears only for a successful empty list; the Error branch
                    // hides it so a failure is shown by the snackbar alone.
                    if (response.data.isEmpty()) {
                        binding.layoutEmptyState.root.visibility = View.VISIBLE
                    } else {
                        binding.layoutEmptyState.root.visibility = View.GONE
                    }
                }

                is Result.Error -> {
                    showSnackbarMessage(
                        GeniebarMessage.Error(response.message)
                    )
                    binding.layoutEmptyState.root.visibility = View.GONE
                    binding.swipeRefresh.updateRefresh(false)
                }

                is Result.Loading -> {
                    binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is IncidentAssociatedAlertsViewModel.Command.NavigateToAlertDetail -> {
                    // The tag is "alert_detail_" plus the alert qualifier, so each pushed alert
                    // detail gets its own tag.
                    pushFragment(
                        fragment = AlertDetailFragment.newInstance(command.alertIdentifier),
                        tag = "alert_detail_${command.alertIdentifier.qualifier}"
                    )
                }
            }.exhaustive
        }
    }

    override fun logScreen() {
        // Reports the screen with the incident id attached, which forces the lazy id and so needs
        // the arguments.
        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentAssociatedAlerts.screenName,
            mapOf("incidentId" to incidentId)
        )
    }

    override val toolbarConfiguration get() = ToolbarConfiguration(
        title = "Associated alerts",
        toolbarBackgroundColorAttr = R.attr.colorBackgroundToolbar,
        statusBarColorAttr = R.attr.colorBackgroundToolbar
    )

    companion object {
        const val TAG = "incident_associated_alerts"

        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")

        // The only place shown that stores the argument incidentId later reads.
        fun newInstance(incidentId: String): IncidentAssociatedAlertsFragment {
            return IncidentAssociatedAlertsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INCIDENT_ID, incidentId)
                }
            }
        }
    }

}
