/*
 * Collects the name for a new ICC room and asks the shared IccSetupViewModel to create it. Typed
 * text goes to the view model, and the state's roomName is written back to the field. Two derived
 * flags lock the field and the create button while creation is LOADING. Back returns through the
 * activity instead of cancelling the flow.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupState
import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines
import android.content.Context
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentProvideRoomNameBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

val IccSetupState.userInteractionEnabled: Boolean
    get() = createConference != LoadableStatus.LOADING

/**
 * Needs both conditions. While creation is LOADING the button is off whatever the name; otherwise,
 * a name that is empty after trimAndRemoveNewLines also keeps it off.
 */
val IccSetupState.createRoomButtonEnabled: Boolean
    get() = userInteractionEnabled && roomName.trimAndRemoveNewLines().isNotEmpty()

class ProvideRoomNameFragment : BaseFragment(R.layout.fragment_provide_room_name) {
    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var iccSetupAnalyticTracker: IccSetupAnalyticTracker

    private val binding by FragmentViewBindingDelegate(FragmentProvideRoomNameBinding::class.java, this)

    private val viewModel: IccSetupViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun logScreen() {
        iccSetupAnalyticTracker.trackCreateIccRoomScreen()
    }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            view { roomNameEdittext }.setup {
                // Every keystroke updates roomName in the view model, which in turn re-renders the
                // button's enabled state.
                addWatcher {
                    onTextChanged { text, _, _, _ ->
                        viewModel.onRoomNameChanged(text)
                    }
                }
                requestFocus()

                listenTo { userInteractionEnabled }.update {
                    updateUserInteraction(it)
                }

                // Writes the state back with setTextIfChanged because a plain setText would fire
                // the watcher above again, sending the same text to onRoomNameChanged.
                listenTo { roomName }.update {
                    setTextIfChanged(it)
                }
            }

            view { createRoomButton }.setup {
                onClick { viewModel.onCreateRoomClick() }

                listenTo { createRoomButtonEnabled }.update {
                    isEnabled = it
                }
            }

            view { toolbar }.setup {
                setIcon(R.drawable.ic_arrow_back, R.attr.colorToolbarIcon)
                setNavigationOnClickListener {
                    // The safe call leaves the tap without effect if the fragment is no longer
                    // attached to an activity.
                    activity?.onBackPressed()
                }
            }
        }
    }
}
