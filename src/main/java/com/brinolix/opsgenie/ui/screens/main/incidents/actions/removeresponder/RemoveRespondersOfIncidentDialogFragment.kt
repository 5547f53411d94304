/*
 * Shows an incident's responders in a dialog, passes taps on responders and on the remove button
 * to a view model, and closes once removal completes. The incident travels as a parcelable
 * argument written by newInstance and read lazily. Dependencies are injected in onAttach, so the
 * lazily created view model can use the injected factory. setUpUi wires the toolbar, list,
 * pull-to-refresh, empty state and button. observeViewModel binds state fields to views and
 * handles the completion command.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.DialogFragmentRemoveRespondersOfIncidentBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentViewModel.Command
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.state.withState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Displays responders of an incident to remove.
 */
class RemoveRespondersOfIncidentDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_remove_responders_of_incident) {

    companion object {

        const val TAG = "remove_responders_of_incident"

        /**
         * newInstance writes the incident under this key and the incident property reads it back,
         * so both must use the same key.
         */
        private val EXTRA_INCIDENT = generateExtraKey("incident")

        /**
         * Creates [RemoveRespondersOfIncidentDialogFragment] instance with desired arguments.
         */
        fun newInstance(incident: Incident): RemoveRespondersOfIncidentDialogFragment {
            return RemoveRespondersOfIncidentDialogFragment().apply {
                // Fragment arguments are restored when the fragment is recreated, so the incident
                // is still available after a configuration change.
                arguments = Bundle().apply { putParcelable(EXTRA_INCIDENT, incident) }
            }
        }
    }

    private val binding by FragmentViewBindingDelegate(DialogFragmentRemoveRespondersOfIncidentBinding::class.java, this)

    /**
     * Assigned in setUpUi. The responder list observer in observeState uses it, so reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RemoveRespondersOfIncidentAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to this dialog's own store. The factory lambda only runs on first
     * access, which must come after injection in onAttach.
     */
    private val viewModel: RemoveRespondersOfIncidentViewModel by createViewModelLazy(
        RemoveRespondersOfIncidentViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    val incident by lazy {
        // Evaluated once on first access. Without the argument set by newInstance this throws, so
        // instances must come from newInstance.
        arguments?.getParcelable<Incident>(EXTRA_INCIDENT) ?: throw NullPointerException("Incident cannot be null.")
    }

    /**
     * Optional hook run after a successful removal, just before dismiss. It is not saved in the
     * arguments, so it is null after recreation unless it is set again.
     */
    var callback: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields already exist during anything
        // the base class does on attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()

        // Rows report only the responder id. The view model updates state, and the list is
        // refreshed through responderListItems.
        adapter = RemoveRespondersOfIncidentAdapter { responderId ->
            viewModel.onResponderClicked(responderId)
        }
        binding.recyclerView.apply {
            // Without an item animator, list changes from submitList appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@RemoveRespondersOfIncidentDialogFragment.adapter
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.layoutEmptyState.apply {
            textViewMessage.text = "There are no responder to remove."
            imageViewIcon.isVisible = false
        }
        binding.buttonRemoveResponders.setOnClickListener {
            viewModel.onRemoveRespondersClicked()
        }
    }

    /**
     * Does the necessary setup for the toolbar.
     */
    private fun setUpToolbar() {
        binding.toolbar.let {
            it.title = ""
            it.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            it.setNavigationOnClickListener { dismiss() }
        }
    }

    override fun observeViewModel() {
        observeState()
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                // The caller is notified before dismissing, while the fragment is still attached.
                Command.RemoveResponderCompleted -> {
                    callback?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Observes UI state of remove responders.
     */
    private fun observeState() {
        withState(viewModel.state) {
            select { it.isRemovingResponders }.observeWithNonNullGeneric {
                // viewUserInteraction is visible exactly while isRemovingResponders is true.
                binding.viewUserInteraction.isVisible = it
            }
            select { it.isFetchingResponders }.observeWithNonNullGeneric {
                binding.swipeRefresh.updateRefresh(it)
            }
            select { it.isButtonEnabled }.observeWithNonNullGeneric {
                binding.buttonRemoveResponders.isEnabled = it
            }
            select { it.isEmptyStateVisible }.observeWithNonNullGeneric {
                binding.layoutEmptyState.root.isVisible = it
            }
            select { it.responderListItems() }.observeWithNonNullGeneric {
                adapter.submitList(it)
            }
        }
    }

    override fun logScreen() {
        // Records the screen with the incident id. Reading incident here throws if the argument is
        // missing.
        errorEventLogger.recordScreen(
            AnalyticScreenType.RemoveResponder.screenName,
            mapOf("incidentId" to incident.id)
        )
    }
}
