/*
 * Backs a dialog that lists the responders of one incident and lets the user remove a chosen
 * subset. Responders are fetched on creation and on refresh, keeping only users and teams other
 * than the incident's own team. Taps toggle entries in a selection held in state, and the remove
 * action sends the selected ids to the interactor as separate user and team lists. Progress flags
 * live in state, errors appear through the delegated geniebar, and a one-shot command reports
 * success. Each subscription is handed to onClearDispose.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RemoveRespondersOfIncidentViewModel @Inject constructor(
        private val incident: Incident,
        private val getRespondersOfIncidentInteractor: GetRespondersOfIncidentInteractor,
        private val removeRespondersOfIncidentInteractor: RemoveRespondersOfIncidentInteractor,
        @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateViewModel<RemoveRespondersOfIncidentState>(), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Only this view model can post commands; the view gets the read-only LiveData below.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    companion object {
        /**
         * Responders of any other type are dropped in getResponders and so can never be selected.
         */
        private val VALID_RESPONDER_TYPES = arrayOf(IncidentResponderType.User, IncidentResponderType.Team)
    }

    override val initialState: RemoveRespondersOfIncidentState = RemoveRespondersOfIncidentState()

    override fun onCreate() {
        super.onCreate()
        getResponders()
    }

    fun onRefresh() {
        getResponders()
    }

    /**
     * Toggles by id: with selection [A], tapping A gives [] and tapping B gives [A, B]. Ids not in
     * the current responder list are ignored.
     */
    fun onResponderClicked(responderId: String) {
        val responder = currentState.responders.find { it.responderId == responderId } ?: return
        val selectedResponders = currentState.selectedResponders.toMutableList().apply {
            if (any { it.responderId == responder.responderId }) {
                removeAll { it.responderId == responder.responderId }
            } else {
                add(responder)
            }
        }
        setState {
            copy(selectedResponders = selectedResponders)
        }
    }

    fun onRemoveRespondersClicked() {
        // An empty selection sends no request and leaves state unchanged.
        if (!currentState.selectedResponders.isEmpty()) {
            removeSelectedResponders()
        }
    }

    /**
     * The fetching flag is set on subscribe and cleared on both outcomes. loadedInitialData
     * becomes true only on success, and a failed refresh keeps the previously loaded responders.
     */
    private fun getResponders() {
        // Only users and teams other than the incident's own team can be removed
        (getRespondersOfIncidentInteractor.execute(GetRespondersOfIncidentInteractor.Params(incident.id))
                .map { it.filter { responder -> responder.responderId != incident.teamId && responder.type in VALID_RESPONDER_TYPES } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { copy(isFetchingResponders = true) } }
                .safeSubscribe(onSuccess = { responders ->
                    setState { copy(responders = responders, isFetchingResponders = false, loadedInitialData = true) }
                }, onError = { throwable ->
                    setState { copy(isFetchingResponders = false) }
                    geniebar.show(GeniebarMessage.Error(throwable.localizedMessage))
                })).onClearDispose()
    }

    private fun removeSelectedResponders() {
        // Selected responders are split by type, so a user u1 and a team t1 give users [u1] and
        // teams [t1]. mapNotNull drops entries whose id is null.
        val users = currentState.selectedResponders
                .filter { it.type == IncidentResponderType.User }
                .mapNotNull { it.responderId }
        val teams = currentState.selectedResponders
                .filter { it.type == IncidentResponderType.Team }
                .mapNotNull { it.responderId }
        (removeRespondersOfIncidentInteractor.execute(RemoveRespondersOfIncidentInteractor.Params(incident.id, users, teams))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { copy(isRemovingResponders = true) } }
                .safeSubscribe(onSuccess = {
                    setState {
                        // The selection is cleared before the command is posted, so the state is
                        // already reset when the view reacts.
                        copy(selectedResponders = emptyList(), isRemovingResponders = false)
                    }
                    _command.value = Command.RemoveResponderCompleted
                }, onError = { throwable ->
                    setState { copy(isRemovingResponders = false) }
                    geniebar.show(GeniebarMessage.Error(throwable.localizedMessage))
                })).onClearDispose()
    }

    /**
     * One-shot events for the view, separate from the persistent state.
     */
    sealed class Command {
        object RemoveResponderCompleted : Command()
    }
}
