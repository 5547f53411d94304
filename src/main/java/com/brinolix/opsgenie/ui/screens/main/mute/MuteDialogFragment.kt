/*
 * Shows a dialog where the user picks a mute duration with an hours picker and a minutes picker
 * that moves in five-minute steps, and it sends each change to MuteViewModel. The view model's
 * state comes back through onRefresh, which redraws the pickers, the button and the summary text.
 * Its MuteSuccess command makes the fragment post a MuteResult as a fragment result and close.
 * Dependencies are injected in onAttach, before the lazily created view model reads its factory.
 */
package com.brinolix.opsgenie.ui.screens.main.mute

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.DialogFragmentMuteBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.hourAndMinutesFormat
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class MuteDialogFragment
: BaseDialogFragment(R.layout.dialog_fragment_mute),
    FragmentResult<MuteDialogFragment.MuteResult> {

    companion object {

        /**
         * Stores the starting duration in the arguments under INITIAL_DURATION; MuteSubModule
         * hands these arguments to the dependency graph, and this class never reads the value
         * itself.
         */
        fun newInstance(
            initialDuration: Int = 5
        ): MuteDialogFragment {
            return MuteDialogFragment()
                .apply {
                    arguments =
                        Bundle().apply {
                            putInt(INITIAL_DURATION, initialDuration)
                        }
                }
        }

        const val TAG = "mute"

        val INITIAL_DURATION = generateExtraKey("INITIAL_DURATION")
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    private val binding by FragmentViewBindingDelegate(DialogFragmentMuteBinding::class.java, this)

    private val viewModel: MuteViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any access to viewModel, whose lazy
        // delegate reads viewModelFactory; an uninjected lateinit field would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        with(binding) {
            // Hours run from 0 to 10, and the formatter shows 0 as "00".
            numberPickerHours.minValue = 0
            numberPickerHours.maxValue = 10
            numberPickerHours.wrapSelectorWheel = false
            numberPickerHours.setFormatter {
                if (it == 0) "00" else it.toString()
            }
            numberPickerHours.setOnValueChangedListener { picker, oldVal, newVal ->
                viewModel.setHours(newVal)
            }
            numberPickerMinutes.minValue = 0
            // The upper bound of the minutes picker is set only in onRefresh, from the state.
            numberPickerMinutes.wrapSelectorWheel = false
            // The minutes picker moves in steps of 5 minutes
            numberPickerMinutes.setFormatter {
                val minute = it * 5
                if (minute < 10) "0$minute" else minute.toString()
            }
            // The picker index is turned back into minutes, so index 3 sends 15.
            numberPickerMinutes.setOnValueChangedListener { picker, oldVal, newVal ->
                viewModel.setMinutes(newVal * 5)
            }
            muteButton.setOnClickListener {
                viewModel.muteNotifications()
            }
        }
        setUpToolbar()
    }

    private fun setUpToolbar() =
        with(binding.toolbar) {
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener { dismiss() }
        }

    override fun observeViewModel() {
        with(viewModel) {
            command.nonNullObserve(this@MuteDialogFragment) { command ->
                when (command) {
                    is MuteViewModel.Command.MuteSuccess -> {
                        // Deliver the result under the caller's request key, or the default key for this fragment
                        val requestKey = arguments?.getString("RESULT_REQUEST_KEY")
                            ?: MuteDialogFragment::class.getRequestKeyNameFor("")
                        // The bundle key is built from the class simple names, giving
                        // "MuteDialogFragment_MuteResult_RESULT_KEY", and a listener must read
                        // that exact key.
                        setFragmentResult(
                            requestKey,
                            Bundle().apply {
                                putParcelable(
                                    "${MuteDialogFragment::class.simpleName}_${MuteResult::class.simpleName}_RESULT_KEY",
                                    MuteResult(command.mutedUntil)
                                )
                            }
                        )
                        // Success closes the dialog here; the toolbar close button dismisses
                        // without any result.
                        dismiss()
                    }
                }
            }
            state.nonNullObserve(this@MuteDialogFragment) { onRefresh(it) }
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.Mute.screenName)
    }

    private fun onRefresh(state: MuteViewModel.MuteState) =
        with(binding) {
            numberPickerHours.value = state.muteDurationHours
            // State minutes become picker indexes by integer division, so 55 gives index 11, and
            // 17 falls to index 3, which shows as 15.
            numberPickerMinutes.value = state.muteDurationMinutes / 5
            numberPickerMinutes.maxValue = state.muteDurationMinutesMaxValue / 5
            // While the mute request is loading, both pickers stop scrolling, so the duration
            // cannot change mid-request.
            val scrollerEnabled = state.muteRequest != LoadableStatus.LOADING
            numberPickerHours.isScrollerEnabled = scrollerEnabled
            numberPickerMinutes.isScrollerEnabled = scrollerEnabled
            val zeroDuration = state.muteDurationHours == 0 && state.muteDurationMinutes == 0
            // A zero duration keeps the button NORMAL and disabled even while loading; otherwise
            // the button shows PROGRESS during loading.
            muteButton.buttonState = if (zeroDuration) AtlassianButton.ButtonState.NORMAL else if (state.muteRequest == LoadableStatus.LOADING) AtlassianButton.ButtonState.PROGRESS else AtlassianButton.ButtonState.NORMAL
            muteButton.isEnabled = !zeroDuration
            muteDurationTextview.text =
                when {
                    // The summary gets total minutes: 1 hour 30 minutes passes 90 to
                    // hourAndMinutesFormat.
                    zeroDuration -> getString(R.string.mute_notifications_invalid_duration)
                    else ->
                        getString(
                            R.string.mute_notifications_duration_text,
                            hourAndMinutesFormat(state.muteDurationHours * 60 + state.muteDurationMinutes)
                        )
                }
        }

    // Parcelable payload of the success result, carrying the mutedUntil string from the command
    // unchanged.
    @Parcelize
    data class MuteResult(val mutedUntil: String) : Parcelable
}
