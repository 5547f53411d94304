/*
 * Shows the per-responder states of one alert as a list inside a view pager page, driven by a view
 * model built from an injected factory. The alert id travels through the arguments bundle set by
 * newInstance and is read lazily. The init block wires the view model state once to the list, the
 * pull-to-refresh spinner and an empty-state layout. Injection in onAttach has to run before the
 * view model is first read, because the factory field is lateinit.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentAlertDetailResponderStatesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.viewmodel.MutableCreationExtras
import javax.inject.Inject

class AlertDetailResponderStatesFragment :
    BaseViewPagerFragment(R.layout.fragment_alert_detail_responder_states) {

    companion object {
        private val EXTRA_ALERT_ID = generateExtraKey("alert_id")

        fun newInstance(alertId: String): AlertDetailResponderStatesFragment =
            AlertDetailResponderStatesFragment().apply {
                arguments = bundleOf(
                    EXTRA_ALERT_ID to alertId
                )
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first access; throws if arguments are missing, so instances should come from
     * newInstance.
     */
    val alertId: String by lazy {
        arguments?.getString(EXTRA_ALERT_ID) ?: throw NullPointerException("alertId cannot be null!")
    }

    private val adapter = AlertDetailResponderStatesAdapter()

    private val binding by FragmentViewBindingDelegate(FragmentAlertDetailResponderStatesBinding::class.java, this)
    /**
     * Uses this fragment's own store, so the view model is scoped to this page rather than shared
     * with the pager's parent; the factory lambda reads viewModelFactory only when the view model
     * is first resolved.
     */
    private val viewModel by createViewModelLazy(
        AlertDetailResponderStatesViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The lambdas passed here defer reading viewModel and binding, so registering in the
     * constructor does not touch either before injection or view creation.
     */
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding },
        ) {

            view { recyclerView }.setup {
                layoutManager = LinearLayoutManager(context)
                changeVisibilityOfViewByScroll(binding.viewToolbarLine)
                adapter = this@AlertDetailResponderStatesFragment.adapter
            }

            listenTo { items }.update { items ->
                adapter.submitList(items)
            }

            view { swipeRefresh }.setup {
                // The listener only starts a reload; the spinner stops through the
                // isRequestOngoing update below.
                setOnRefreshListener {
                    viewModel.loadAlertResponderStates()
                }
                listenTo { isRequestOngoing }.update { isRequestOngoing ->
                    updateRefresh(isRequestOngoing)
                }
            }

            view { layoutEmptyState }.setup {
                textViewMessage.text = "No recipient state available yet"
                imageViewIcon.setImageResource(R.drawable.ic_document)
                // Shown only after loading has finished with an empty recipient list
                listenTo {
                    // A null alertRecipients keeps the message hidden, for example before the
                    // first result arrives, while an empty list with no request running shows it.
                    !isRequestOngoing && alertRecipients != null && alertRecipients.orEmpty().isEmpty()
                }.update { isEmpty ->
                    root.isVisible = isEmpty
                }
            }

        }
    }

}
