/*
 * Shows an incident's created and updated times and three editable impact timings (started, ended,
 * detected), and lets the user pick new impact values in a date-and-time dialog. newInstance packs
 * the incident and a result key into the arguments, which the lazy properties read back later.
 * Injection in onAttach must run before the view model is first read, because its factory is
 * injected. Clicks on impact rows go to the view model, which sends back a command to open the
 * dialog, and the chosen date is returned together with that command's type. State slices set each
 * row's text, dimming and progress display, and on detach the fragment reports under the request
 * key whether any timing changed.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentIncidentTimingsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.util.showSelectDateAndTimeDialog
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.opsgenie.util.state.withState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentTimingsFragment : BaseFragment(R.layout.fragment_incident_timings), ToolbarConfigurableFragment {

    override fun logScreen() {
        // Reading incident here throws if the fragment was not created through newInstance; the
        // attribute map goes through filterNotNullValues before it is recorded.
        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentTimings.screenName,
            mapOf(
                "incidentId" to incident.id,
                "incidentTinyId" to incident.tinyId
            ).filterNotNullValues()
        )
    }

    companion object {

        const val TAG = "incident_timings"

        private val EXTRA_INCIDENT = generateExtraKey("incident")
        private val EXTRA_REQUEST_KEY_FOR_RESULT = generateExtraKey("request_key_for_result")

        /**
         * Public so that the listener registered on the request key can read the boolean that
         * onDetach puts under this key.
         */
        val RESULT_TIMING_UPDATED = generateExtraKey("timing_updated")

        fun newInstance(
            incident: Incident,
            requestKeyForResult: String,
        ) = IncidentTimingsFragment().apply {
            // These keys must match the ones read by incident and requestKeyForResult; Incident is
            // read back with getParcelable, so it must be Parcelable.
            arguments = bundleOf(
                EXTRA_INCIDENT to incident,
                EXTRA_REQUEST_KEY_FOR_RESULT to requestKeyForResult,
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory and errorEventLogger are set before any
        // lifecycle callback can touch the view model or the logger.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Arguments are read once, on first access; a missing incident throws a NullPointerException,
     * not a null value.
     */
    val incident: Incident by lazy {
        arguments?.getParcelable<Incident>(EXTRA_INCIDENT)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Read from the arguments on every access; when no key was stored this is null and onDetach
     * sends no result.
     */
    private val requestKeyForResult: String?
        get() = arguments?.getString(EXTRA_REQUEST_KEY_FOR_RESULT)

    internal val binding: FragmentIncidentTimingsBinding by FragmentViewBindingDelegate(
        FragmentIncidentTimingsBinding::class.java,
        this
    )

    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives only as long as this
     * fragment; the factory is fetched lazily, after injection.
     */
    internal val viewModel: IncidentTimingsViewModel by createViewModelLazy(
        viewModelClass = IncidentTimingsViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { MutableCreationExtras() },
        factoryProducer = { viewModelFactory },
    )

    override fun setUpUi(savedInstanceState: Bundle?) {
        // While a timing is updating, its row is made non-clickable in observeState, so a second
        // dialog for the same field cannot be opened until that update finishes.
        binding.containerImpactStartedAt.setOnClickListener {
            viewModel.onImpactStartedAtClicked()
        }
        binding.containerImpactEndedAt.setOnClickListener {
            viewModel.onImpactEndedAtClicked()
        }
        binding.containerImpactDetectedAt.setOnClickListener {
            viewModel.onImpactDetectedAtClicked()
        }
    }

    /**
     * A getter, so the title is rebuilt on each read from the incident's tinyId, for example
     * "Timings (Incident #42)".
     */
    override val toolbarConfiguration: ToolbarConfiguration get() {
        return ToolbarConfiguration(
            title = "Timings (Incident #${incident.tinyId})"
        )
    }

    override fun observeViewModel() {
        observeState()

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is IncidentTimingsViewModel.Command.ShowDayAndTimeSelectionDialog -> {
                    // If the fragment has no context by the time the command arrives, the command
                    // is dropped and no dialog is shown; the callback keeps command.type so the
                    // selected date goes to the timing that opened the dialog.
                    showSelectDateAndTimeDialog(context ?: return@nonNullObserve,
                        initialDate = command.initialDate,
                        title = command.title,
                        minDate = command.minDate,
                        maxDate = command.maxDate,
                        callback = { date ->
                            viewModel.onDateSelected(
                                date = date,
                                type = command.type
                            )
                        }
                    )
                }
            }.exhaustive
        }
    }

    private fun observeState() {
        // Each select watches one field of the state; the non-null observer is used for fields
        // that always have a value, and the nullable one for impact dates that may be unset.
        withState(viewModel.state) {
            select {
                it.formattedCreatedAtDate
            }.observeWithNonNullGeneric { formattedDate ->
                binding.textViewCreatedAt.text = formattedDate
            }

            select {
                it.formattedUpdatedAtDate
            }.observeWithNonNullGeneric { formattedDate ->
                binding.textViewUpdatedAt.text = formattedDate
            }

            select {
                it.formattedImpactStartedAtDate
            }.observeWithNullableGeneric { formattedDate ->
                if (formattedDate == null) {
                    // A null date means the timing is not set yet, so a placeholder is shown at
                    // 0.4 alpha; once a value arrives, the else branch restores full alpha.
                    binding.textViewImpactStartedAt.text = "Enter date"
                    binding.textViewImpactStartedAt.alpha = 0.4f
                } else {
                    binding.textViewImpactStartedAt.text = formattedDate
                    binding.textViewImpactStartedAt.alpha = 1.0f
                }
            }

            select {
                it.isFormattedImpactStartedAtUpdating
            }.observeWithNonNullGeneric { isUpdating: Boolean ->
                binding.containerImpactStartedAt.isClickable = !isUpdating
                // The progress bar and the arrow get opposite flags: while isUpdating is true the
                // progress bar gets true and the arrow gets false, and the reverse once the update
                // ends.
                binding.progressBarImpactStartedAt.updateVisibility(isUpdating, isUpdating)
                binding.arrowImpactStartedAt.updateVisibility(!isUpdating, !isUpdating)
            }

            select {
                it.formattedImpactEndedAtDate
            }.observeWithNullableGeneric { formattedDate ->
                if (formattedDate == null) {
                    binding.textViewImpactEndedAt.text = "Enter date"
                    binding.textViewImpactEndedAt.alpha = 0.4f
                } else {
                    binding.textViewImpactEndedAt.text = formattedDate
                    binding.textViewImpactEndedAt.alpha = 1.0f
                }
            }

            select {
                it.isFormattedImpactEndedAtUpdating
            }.observeWithNonNullGeneric { isUpdating: Boolean ->
                binding.containerImpactEndedAt.isClickable = !isUpdating
                binding.progressBarImpactEndedAt.updateVisibility(isUpdating, isUpdating)
                binding.arrowImpactEndedAt.updateVisibility(!isUpdating, !isUpdating)
            }

            select {
                it.formattedImpactDetectedAtDate
            }.observeWithNullableGeneric { formattedDate ->
                if (formattedDate == null) {
                    binding.textViewImpactDetectedAt.text = "Enter date"
                    binding.textViewImpactDetectedAt.alpha = 0.4f
                } else {
                    binding.textViewImpactDetectedAt.text = formattedDate
                    binding.textViewImpactDetectedAt.alpha = 1.0f
                }
            }

            select {
                it.isFormattedImpactDetectedAtUpdating
            }.observeWithNonNullGeneric { isUpdating: Boolean ->
                binding.containerImpactDetectedAt.isClickable = !isUpdating
                binding.progressBarImpactDetectedAt.updateVisibility(isUpdating, isUpdating)
                binding.arrowImpactDetectedAt.updateVisibility(!isUpdating, !isUpdating)
            }
        }
    }


    override fun onDetach() {
        // The result is sent on every detach where a request key exists, even when nothing changed
        // (anyTimingUpdated false), and it is sent before super.onDetach while the view model is
        // still reachable.
        requestKeyForResult?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    RESULT_TIMING_UPDATED to viewModel.anyTimingUpdated
                )
            )
        }
        super.onDetach()
    }
}
