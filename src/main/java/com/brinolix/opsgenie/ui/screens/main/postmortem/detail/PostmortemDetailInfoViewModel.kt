/*
 * Loads one postmortem's details for a screen and turns user taps into one-off navigation
 * commands. loadPostmortemDetail runs the interactor for the injected postmortemId and switches
 * results to the main thread. It writes progress and the loaded postmortem into the state that
 * StateViewModel holds. Errors are shown through the geniebar that comes from the delegated
 * GeniebarProvider. The click handlers and a forbidden error each push a Command into _command,
 * which the view observes through command.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.base.util.extentions.isForbiddenException
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PostmortemDetailInfoViewModel @Inject constructor(
    private val postmortemId: String,
    private val postmortemInfoInteractor: GetPostmortemInfoInteractor,
    private val geniebarProvider: GeniebarProvider,
) : StateViewModel<PostmortemDetailInfoState>(), GeniebarProvider by geniebarProvider {

    override val initialState = PostmortemDetailInfoState()

    /**
     * Commands are held in a SingleLiveEvent exposed only as read-only LiveData, so only this
     * class can emit them.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Each call starts a new request, and its subscription goes to onClearDispose rather than
     * being kept, so repeated calls can overlap and the last success to arrive sets the
     * postmortem.
     */
    fun loadPostmortemDetail() {
        (
            postmortemInfoInteractor.execute(GetPostmortemInfoInteractor.Params(postmortemId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress is raised on subscribe, before any result arrives, and both the
                    // success and error paths clear it again.
                    setState { copy(requestInProgress = true) }
                }
                .safeSubscribe(
                    onSuccess = {
                        setState { copy(requestInProgress = false, postmortem = it) }
                    },
                    onError = {
                        setState { copy(requestInProgress = false) }
                        geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                        if (it.isForbiddenException()) {
                            // The message above is shown for every error, so a forbidden error
                            // both shows it and sends the screen back.
                            _command.value = Command.NavigateToBack
                        }
                    }
                )
        ).onClearDispose()
    }

    fun onResponderClicked(responderId: String, responderName: String) {
        _command.value = Command.NavigateToProfile(BasicProfile(responderId, responderName))
    }

    fun onServiceClicked(serviceId: String) {
        _command.value = Command.NavigateToServiceDetail(serviceId)
    }

    sealed class Command {
        data class NavigateToProfile(val basicProfile: BasicProfile) : Command()
        data class NavigateToServiceDetail(val serviceId: String) : Command()
        object NavigateToBack : Command()
    }
}
