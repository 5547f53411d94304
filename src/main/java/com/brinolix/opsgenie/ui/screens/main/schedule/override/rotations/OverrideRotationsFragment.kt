/*
 * Shows the rotations of the selected schedule that an override can cover, and lets the user pick
 * rotations and add the override. A state renderer set up in the initializer binds each view to a
 * slice of the view model's state: the header, the rotation list, pull-to-refresh, the empty
 * state, the notice and the add button. User actions flow the other way, from the list taps, the
 * refresh gesture and the button into the view model. The view model is scoped to the activity, so
 * injection in onAttach must happen before anything reads it.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentOverrideRotationsBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.span.TypefaceSpan
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OverrideRotationsFragment :
    BaseFragment(R.layout.fragment_override_rotations) {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentOverrideRotationsBinding::class.java, this)
    /**
     * The factory lambda is evaluated lazily on first access, which relies on viewModelFactory
     * having been injected in onAttach.
     */
    private val viewModel: OverrideViewModel by activityViewModels { viewModelFactory }

    init {
        // Registered in init, before any view exists; the state and binding lambdas are only
        // evaluated later, when rendering starts.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            view { textViewScheduleName }
                .listenTo { schedulesState.selectedSchedule }
                .update { scheduleItem ->
                    val scheduleName = scheduleItem?.name ?: "-"
                    val stringText = "Overriding $scheduleName"
                    val spanText = SpannableString(stringText)
                    val boldSpan = TypefaceSpan(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
                    // The bold span covers just the trailing name: for "Overriding Ops" (length
                    // 14) and name "Ops" (length 3) it runs from index 11 to 14. A missing
                    // schedule falls back to "-", so the dash is bolded instead.
                    spanText.setSpan(
                        boldSpan,
                        spanText.length - scheduleName.length,
                        spanText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.textViewScheduleName.text = spanText
                }

            view { recyclerView }
                .setup {
                    // The adapter is built once during setup, and each selected rotation is
                    // forwarded to the view model; the listeners below then only push new data
                    // into it.
                    val adapter =
                        OverrideRotationsAdapter { viewModel.onRotationSelected(it) }
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter

                    listenTo { intervalRotationsState.intervalRotations }
                        .update { data ->
                            adapter.submitList(data)
                        }

                    // The checked set is replaced wholesale from state rather than tracked in the
                    // adapter, so selections survive list updates.
                    listenTo { intervalRotationsState.selectedIntervalRotations }
                        .update { data ->
                            adapter.checkedItems = data
                        }
                }

            view { swipeRefresh }
                .setup {
                    setOnRefreshListener {
                        viewModel.loadIntervalRotations()
                    }
                    // The spinner follows the load request flag, so it shows for the initial load
                    // as well as for pull-to-refresh.
                    listenTo { intervalRotationsState.ongoingRequest }
                        .update { isRefreshing ->
                            updateRefresh(isRefreshing)
                        }
                }

            view { layoutEmptyState }
                .setup {
                    textViewMessage.text = getString(R.string.no_rotations_found)
                    imageViewIcon.isVisible = false

                    // Requiring loadedInitialData keeps the empty message hidden before the first
                    // response, when the list is empty only because nothing has loaded yet.
                    listenTo { intervalRotationsState }
                        .update { state ->
                            root.isVisible =
                                state.loadedInitialData && state.intervalRotations.isEmpty()
                        }
                }

            view { buttonAddOverride }
                .setup {
                    onClick {
                        viewModel.addOverride()
                    }
                    // Shows progress while the add request is in flight and returns to normal
                    // otherwise, including when the flag is null.
                    listenTo { addState.ongoingRequest }
                        .update { ongoingRequest ->
                            buttonState =
                                when (ongoingRequest) {
                                    true -> AtlassianButton.ButtonState.PROGRESS
                                    else -> AtlassianButton.ButtonState.NORMAL
                                }
                        }
                }


            // The notice and add button are only ever shown here, never hidden again, so they stay
            // visible once the first load has completed.
            listenTo { intervalRotationsState.loadedInitialData }
                .update { loadedInitialData ->
                    if (loadedInitialData) {
                        binding.textViewNotice.isVisible = true
                        binding.buttonAddOverride.isVisible = true
                    }
                }
        }

        // the view model is shared with the activity, so rotations are loaded only once
        lifecycleScope.launchWhenStarted {
            if (!viewModel.state().value.intervalRotationsState.loadedInitialData) {
                viewModel.loadIntervalRotations()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any base
        // class or view model code can use them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.AddOverrideSelectRotation.screenName)
    }
}
