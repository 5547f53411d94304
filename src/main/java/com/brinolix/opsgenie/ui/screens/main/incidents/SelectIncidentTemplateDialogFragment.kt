package com.brinolix.opsgenie.ui.screens.main.incidents

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.databinding.DialogFragmentSelectIncidentTemplateBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentTemplate
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.setFragmentResult
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Result of the create-incident option modal: a blank incident, or the loaded template list.
 */
sealed class SelectIncidentTemplateResult : Parcelable {
    @Parcelize
    object CreateIncident : SelectIncidentTemplateResult()

    @Parcelize
    data class Template(val incidentTemplateList: List<IncidentTemplate>) : SelectIncidentTemplateResult()
}

/**
 * Lets the user create a blank incident or pick a template. The templates come from the parent
 * IncidentsFragment's view model, which loads them when the incidents screen opens.
 */
class SelectIncidentTemplateDialogFragment : BaseBottomSheetDialogFragment(),
    FragmentResult<SelectIncidentTemplateResult> {

    companion object {
        fun newInstance() = SelectIncidentTemplateDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var incidentsAnalyticsTracker: IncidentsAnalyticsTracker

    private var _binding: DialogFragmentSelectIncidentTemplateBinding? = null
    private val binding: DialogFragmentSelectIncidentTemplateBinding
        get() = _binding!!

    // Shares the parent's store, so this is the same IncidentsViewModel the incidents screen uses.
    private val viewModel by viewModels<IncidentsViewModel>({ requireParentFragment() }) { viewModelFactory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentSelectIncidentTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCancelCallback = { incidentsAnalyticsTracker.createIncidentOptionModalCancel() }
        binding.createIncidentButton.setOnClickListener {
            incidentsAnalyticsTracker.createIncidentClickedWithoutTemplate()
            dismissWithResult(SelectIncidentTemplateResult.CreateIncident)
        }
        viewModel.incidentTemplates.nonNullObserve(viewLifecycleOwner) { result ->
            // The template row is usable only once the list has loaded and holds a template.
            val templates = (if (result is Result.Success) result.data.incidentTemplates else null).orEmpty().filterNotNull()
            binding.selectTemplateProgressBar.isVisible = result is Result.Loading
            binding.selectTemplateButton.isEnabled = templates.isNotEmpty()
            binding.selectTemplateTextview.alpha = if (templates.isNotEmpty()) 1f else 0.4f
            binding.selectTemplateButton.setOnClickListener {
                incidentsAnalyticsTracker.createIncidentViaTemplate()
                dismissWithResult(SelectIncidentTemplateResult.Template(templates))
            }
        }
    }

    private fun dismissWithResult(result: SelectIncidentTemplateResult) {
        // Posted under the key the incidents screen listens on
        setFragmentResult(result)
        dismiss()
    }

    override fun logScreen() {
        super.logScreen()
        incidentsAnalyticsTracker.createIncidentOptionModal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
