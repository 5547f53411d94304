/*
 * Backs a screen for editing which incident response roles one responder holds in one incident.
 * All roles are loaded into state on creation and on refresh, and each click toggles a role id in
 * the selected list, which is compared against a baseline list of ids the responder is known to
 * hold. On done, one add or remove request is built per difference, all are zipped together, and
 * the results are merged back into both the selection and the baseline. Then either a success
 * event is published or the joined errors are shown in a geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.incident.AddIncidentResponseRoleToResponderInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponseRolesInteractor
import com.brinolix.opsgenie.domain.interactor.incident.RemoveIncidentResponseRoleFromResponderInteractor
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * idsOfExistingRolesOfResponder is the mutable baseline; only successful requests change it, so it
 * tracks what the server last confirmed.
 */
class IncidentEditResponseRolesOfResponderViewModel @Inject constructor(
    private val initialState: IncidentEditResponseRolesOfResponderState,
    private val incidentId: String,
    private val responder: IncidentResponder,
    internal var idsOfExistingRolesOfResponder: List<String>,
    private val getIncidentResponseRolesInteractor: GetIncidentResponseRolesInteractor,
    private val addIncidentResponseRoleToResponderInteractor: AddIncidentResponseRoleToResponderInteractor,
    private val removeIncidentResponseRoleFromResponderInteractor: RemoveIncidentResponseRoleFromResponderInteractor,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<IncidentEditResponseRolesOfResponderState, IncidentEditResponseRolesOfResponderEvent>(initialState),
    Initializer,
    GeniebarProvider {

    override fun onCreate() {
        getRoles()
    }

    fun onRefresh() {
        getRoles()
    }

    private fun getRoles() {
        // The loading flag is set on subscribe and cleared on both success and error, so the
        // refresh indicator never stays on after a result.
        compositeDisposable += getIncidentResponseRolesInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(getRolesRequestIsOngoing = true) } }
            .safeSubscribe(
                onSuccess = { roles -> setState { copy(allResponseRoles = roles, getRolesRequestIsOngoing = false) } },
                onError = { error ->
                    geniebar.show(GeniebarMessage.Error(error.getSafeLocalizedMessage()))
                    setState { copy(getRolesRequestIsOngoing = false) }
                }
            )
    }

    fun onResponderRoleClicked(roleId: String) {
        setState {
            // A click toggles: example with baseline [a] and selection [a], clicking b gives [a,
            // b] and changed true; clicking b again gives [a] and changed false, since the
            // comparison is by set.
            val roleIsToBeAdded = !this.idsOfNewRolesOfResponder.contains(roleId)
            val initialRoles = idsOfExistingRolesOfResponder.toSet()
            val updatedRoles = if (roleIsToBeAdded) {
                // Adding requires that roles have loaded and contain roleId; otherwise the !!
                // throws inside setState.
                val role = this.allResponseRoles!!.find { it.id == roleId }!!
                this.idsOfNewRolesOfResponder + role.id
            } else {
                this.idsOfNewRolesOfResponder - roleId
            }
            copy(
                idsOfNewRolesOfResponder = updatedRoles,
                hasRolesOfResponderChanged = initialRoles != updatedRoles.toSet()
            )
        }
    }

    fun onClickBack() = withState {
        // Back is ignored while an update is in flight, so the dialog cannot close midway.
        if (it.isUpdateRolesOfResponderRequestProcessing.not()) {
            publish(IncidentEditResponseRolesOfResponderEvent.Close)
        }
    }

    fun onClickDone() = withState {
        compositeDisposable += getUpdateRolesOfResponderRequest(it)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(isUpdateRolesOfResponderRequestProcessing = true) } }
            .safeSubscribe(
                onSuccess = { result ->
                    val messages = arrayListOf<String>()
                    result.forEach { (roleId, isUpdated, error) ->
                        if (error != null) messages += error.getSafeLocalizedMessage()
                        // The selection is set to the real outcome of each role: a failed add
                        // drops the role again and a failed remove keeps it, so the screen shows
                        // what the responder holds.
                        setState { copy(idsOfNewRolesOfResponder = if (isUpdated) (if (idsOfNewRolesOfResponder.contains(roleId)) idsOfNewRolesOfResponder else idsOfNewRolesOfResponder + roleId) else idsOfNewRolesOfResponder - roleId) }
                        // Only error-free results move the baseline; failed ones leave it as is,
                        // so pressing done again resends just the failed changes.
                        if (error == null) idsOfExistingRolesOfResponder = if (isUpdated) idsOfExistingRolesOfResponder + roleId else idsOfExistingRolesOfResponder - roleId
                    }
                    if (messages.isEmpty()) publish(IncidentEditResponseRolesOfResponderEvent.ReturnSuccessResult)
                    else {
                        // On any failure the flag is cleared so back and done work again.
                        setState { copy(isUpdateRolesOfResponderRequestProcessing = false) }
                        geniebar.show(GeniebarMessage.Error(messages.joinToString(". ")))
                    }
                }
            )
    }

    // Each result: role id, whether the responder holds the role afterwards, and the error if the request failed
    private fun getUpdateRolesOfResponderRequest(state: IncidentEditResponseRolesOfResponderState): Single<List<Triple<String, Boolean, Throwable?>>> {
        // Example: baseline [a, b] and selection [b, c] give adds [c] and removes [a].
        val rolesToBeAdded = state.idsOfNewRolesOfResponder.filterNot { this.idsOfExistingRolesOfResponder.contains(it) }
        val rolesToBeRemoved = this.idsOfExistingRolesOfResponder.filterNot { state.idsOfNewRolesOfResponder.contains(it) }
        val requests = mutableListOf<Single<Triple<String, Boolean, Throwable?>>>()
        // Each outcome becomes a value with onErrorReturn, so one failed request cannot fail the
        // zip or hide the results of the others.
        rolesToBeAdded.forEach { roleId ->
            requests += addIncidentResponseRoleToResponderInteractor.execute(
                AddIncidentResponseRoleToResponderInteractor.Params(
                    incidentId = incidentId,
                    responseRoleId = roleId,
                    userId = this.responder.responderId!!
                )
            ).toSingle { Triple<String, Boolean, Throwable?>(roleId, true, null) }
                .onErrorReturn { Triple(roleId, false, it) }
        }
        // The Boolean means the responder still holds the role, so a successful remove reports
        // false and a failed one reports true.
        rolesToBeRemoved.forEach { roleId ->
            requests += removeIncidentResponseRoleFromResponderInteractor.execute(
                RemoveIncidentResponseRoleFromResponderInteractor.Params(
                    incidentId = incidentId,
                    responseRoleId = roleId,
                    userId = this.responder.responderId!!
                )
            ).toSingle { Triple<String, Boolean, Throwable?>(roleId, false, null) }
                .onErrorReturn { Triple(roleId, true, it) }
                .subscribeOn(Schedulers.newThread())
        }
        // zip waits for every request and lists the results with adds first, then removes, in the
        // order they were built.
        return Single.zip(requests) { result ->
            @Suppress("UNCHECKED_CAST")
            result.toList() as List<Triple<String, Boolean, Throwable?>>
        }
    }

    /**
     * The geniebar comes from the provider injected with the DialogFragmentGeniebar qualifier, so
     * messages are shown through that provider.
     */
    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar
}
