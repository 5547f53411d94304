/*
 * Renders the room selection screen of the ICC setup flow from the activity-shared
 * IccSetupViewModel state and forwards taps back to it. Top-level extension properties derive view
 * values from IccSetupState, and each view listens to one of them, so the screen keeps no state of
 * its own. Clicks on create, the room selector, select and close all go to view model methods, and
 * the fragment itself only logs the screen view.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupState
import com.brinolix.opsgenie.util.extentions.isNotNullAndNotEmpty
import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentCallSetupSelectBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Drives three views at once. With a null or empty list the prompt says no setup is available, the
 * room label and selector hide, and the create button drops the "instead" wording.
 */
val IccSetupState.anyCallSetupAvailable: Boolean
    get() = conferenceCallSetupList.isNotNullAndNotEmpty()

/**
 * Fallback text shown in the selector when nothing is selected; it is a fixed literal, not a
 * string resource.
 */
val IccSetupState.selectedConferenceRoomName: String
    get() = selectedConferenceCallSetup?.name ?: "No room is selected"

/**
 * Visibility and enabled use the same test, so the select button is hidden, not shown disabled,
 * until a room is chosen.
 */
val IccSetupState.selectRoomButtonVisible: Boolean
    get() = selectedConferenceCallSetup != null

val IccSetupState.selectRoomButtonEnabled: Boolean
    get() = selectedConferenceCallSetup != null

/**
 * Shows a progress state on the select button only while createConference is LOADING; any other
 * status gives NORMAL.
 */
val IccSetupState.selectRoomButtonState: AtlassianButton.ButtonState
    get() = if (createConference == LoadableStatus.LOADING) AtlassianButton.ButtonState.PROGRESS
    else AtlassianButton.ButtonState.NORMAL

class CallSetupSelectFragment : BaseFragment(R.layout.fragment_call_setup_select) {

    private val binding by FragmentViewBindingDelegate(FragmentCallSetupSelectBinding::class.java, this)
    /**
     * Scoped to the activity, so every fragment of the setup flow shares this view model and its
     * state. The factory is read only when the delegate is first accessed.
     */
    private val viewModel by activityViewModels<IccSetupViewModel> { viewModelFactory }

    @Inject lateinit var viewModelFactory: SavedStateViewModelFactory
    @Inject lateinit var iccSetupAnalyticTracker: IccSetupAnalyticTracker

    init {
        // State and binding are handed over as lambdas, so registering the render in init reads
        // neither of them before injection or view creation.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { selectTextview }
                .listenTo { anyCallSetupAvailable }
                .update {
                    setText(
                        if (it) {
                            R.string.select_a_room_or_create_new_one
                        } else {
                            R.string.no_conference_call_setup_is_available
                        }
                    )
                }

            view { roomTextview }
                .listenTo { anyCallSetupAvailable }
                .update { isVisible = it }

            view { createRoomButton }
                .setup { val button = this
                    button.onClick { viewModel.provideRoomName() }

                    button.listenTo { anyCallSetupAvailable }
                        .update {
                            setText(
                                if (it) {
                                    R.string.create_a_new_room_instead
                                } else {
                                    R.string.create_a_new_room
                                }
                            )
                        }
                }

            view { roomSelectorTextview }
                .setup { val roomSelector = this
                    roomSelector.onClick { viewModel.onRoomSelectorClick() }

                    roomSelector.listenTo { anyCallSetupAvailable }
                        .update { isVisible = it }

                    roomSelector.listenTo { selectedConferenceRoomName }
                        .update { text = it }
                }

            view { selectRoomButton }
                .setup { val button = this
                    button.onClick { viewModel.onSelectRoomButtonClick() }

                    button.listenTo { selectRoomButtonVisible }
                        .update { isVisible = it }

                    button.listenTo { selectRoomButtonEnabled }
                        .update { isEnabled = it }

                    button.listenTo { selectRoomButtonState }
                        .update { buttonState = it }
                }

            view { toolbar }
                .setup { val toolbar = this
                    // An empty title leaves only the close icon, and closing cancels through the
                    // view model rather than popping the fragment.
                    toolbar.title = ""
                    toolbar.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                    toolbar.setNavigationOnClickListener { viewModel.onCancelClick() }
                }
        }
    }

    override fun logScreen() {
        iccSetupAnalyticTracker.trackIccSelectRoomScreen()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory and the tracker are set
        // before any later step reads the view model or calls logScreen.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
