/*
 * Drives the responders list of a single incident. It loads the incident's responders, their
 * responder alerts and the assigned response roles together, adds a picked recipient, and removes
 * a responder while showing the change before the request finishes. Every change is written
 * through setState as a copy of IncidentRespondersState, with ongoingRequest tracking loading and
 * addResponderButtonEnabledState blocking repeat adds. Taps on a responder become an action menu
 * event, and the chosen action turns into a removal or a navigation event. onCreate starts the
 * first load, and onRefresh and onResponseRolesOfResponderUpdated repeat it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import android.os.Parcelable

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssignedResponseRolesInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponderAlertsInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import kotlinx.parcelize.Parcelize

import javax.inject.Inject

/**
 * Every request in this view model uses the id of the injected incident. Geniebar messages go
 * through the delegated GeniebarProvider.
 */
class IncidentRespondersViewModel @Inject constructor(
        private val incident: Incident,
        private val geniebarProvider: GeniebarProvider,
        private val userRightManager: UserRightManager,
        private val addResponderToIncidentInteractor: AddResponderToIncidentInteractor,
        private val getRespondersOfIncidentInteractor: GetRespondersOfIncidentInteractor,
        private val getIncidentResponderAlertsInteractor: GetIncidentResponderAlertsInteractor,
        private val removeRespondersOfIncidentInteractor: RemoveRespondersOfIncidentInteractor,
        private val getIncidentAssignedResponseRolesInteractor: GetIncidentAssignedResponseRolesInteractor
) : StateGenieViewModel<IncidentRespondersState, IncidentRespondersViewModel.IncidentRespondersEvent>(IncidentRespondersState()), GeniebarProvider by geniebarProvider, Initializer {

    //region Overrides
    override fun onCreate() {
        // The first load starts here, and the add button starts enabled only when the user holds
        // the IncidentAddResponder right.
        getResponders()
        setState {
            copy(
                    addResponderButtonEnabledState = userRightManager.hasRight(UserRightType.IncidentAddResponder)
            )
        }
    }
    //endregion

    //region Action Handling
    fun onRefresh() {
        getResponders()
    }

    fun onResponderSelected(responder: Recipient) {
        // The recipient's type value is sent as a string, with a fallback when the recipient has
        // no type.
        compositeDisposable += addResponderToIncidentInteractor.execute(
                AddResponderToIncidentInteractor.Params(
                        type = responder.type?.value ?: "",
                        incidentId = incident.id,
                        responderId = responder.id
                )
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The add button is disabled as soon as the request is subscribed, so a second
                    // add cannot start while this one is pending.
                    setState {
                        copy(ongoingRequest = true, addResponderButtonEnabledState = false)
                    }
                }
                .safeSubscribe(
                        onSuccess = {
                            val newResponder = responder.toIncidentResponder()
                            if (newResponder != null) {
                                setState {
                                    // The new responder is appended to the loaded list, so a list
                                    // of 3 becomes 4. If nothing has loaded yet, the list is null
                                    // and stays null.
                                    copy(listOfResponders = listOfResponders?.plus(newResponder), ongoingRequest = false)
                                }
                            } else {
                                // The recipient could not be mapped to an IncidentResponder, so
                                // the list is reloaded from the server instead. That reload also
                                // clears ongoingRequest.
                                getResponders()
                            }
                            setState {
                                // Runs after either branch, so the button comes back on whether
                                // the list was updated locally or reloaded.
                                copy(addResponderButtonEnabledState = true)
                            }
                            geniebar.show(GeniebarMessage.Success("Responder has been added"))
                        },
                        onError = {
                            setState {
                                copy(ongoingRequest = false, addResponderButtonEnabledState = true)
                            }
                            geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                        }
                )
    }

    fun onResponderClicked(responderId: String) {
        // An id that is not in the list, or a list that is still null, ends the method quietly.
        val responder = state().value.listOfResponders?.find { it.responderId == responderId } ?: return
        // Actions are filtered by the user's rights, and no menu is shown when none are left.
        val actionTypes = IncidentRespondersUtils.getAvailableActionsForResponder(responder, userRightManager)
        if (actionTypes.isEmpty()) {
            return
        }
        // The callback captures this snapshot of the state, so roles that load after the menu
        // opens are not seen by EditIncidentRole.
        withState { currentState ->
            publish(
                    IncidentRespondersEvent.ShowActionsOfSelectedResponder(actionTypes) { selectedAction ->
                        when (selectedAction) {
                            ResponderListItemAction.RemoveResponder -> {
                                removeResponder(responder)
                            }
                            ResponderListItemAction.EditIncidentRole -> {
                                // Keeps the roles whose user list contains this responder's id,
                                // then maps them to role ids. For example, roles A{u1,u2} and
                                // B{u3} with responder u1 give [A].
                                val assignedResponseRolesOfResponder = currentState.assignedResponseRoles
                                        ?.filter { role ->
                                            role.userList.any { user -> user.id == responder.responderId }
                                        }
                                        ?.map { responseRole -> responseRole.responseRoleId }
                                publish(
                                        IncidentRespondersEvent.NavigateToEditResponderRole(
                                                incidentId = incident.id,
                                                responder = responder,
                                                idsOfExistingRolesOfResponder = assignedResponseRolesOfResponder ?: emptyList()
                                        )
                                )
                            }
                            ResponderListItemAction.SeeUserProfile -> {
                                // A missing name is replaced with a fallback in the profile.
                                publish(IncidentRespondersEvent.NavigateToProfile(BasicProfile(responderId, responder.name
                                        ?: "")))
                            }
                        }
                    }
            )
        }
    }

    fun onResponseRolesOfResponderUpdated() {
        getResponders()
    }
    //endregion

    //region Helper Methods
    private fun getResponders() {
        // The three requests are only built here. Nothing runs until the zip below is subscribed.
        val respondersSingle = getRespondersOfIncidentInteractor.execute(
                GetRespondersOfIncidentInteractor.Params(
                        incidentId = incident.id
                )
        )
        val responderAlertsSingle = getIncidentResponderAlertsInteractor.execute(
                GetIncidentResponderAlertsInteractor.Params(
                        incidentId = incident.id
                )
        )
        val assignedResponseRolesSingle = getIncidentAssignedResponseRolesInteractor.execute(
                GetIncidentAssignedResponseRolesInteractor.Params(
                        incidentId = incident.id
                )
        )
        // Each source is subscribed on its own new thread. The zipper runs only after all three
        // succeed and writes the state directly, so if any one fails, no partial data is written.
        compositeDisposable += Single.zip(
                respondersSingle.subscribeOn(Schedulers.newThread()),
                responderAlertsSingle.subscribeOn(Schedulers.newThread()),
                assignedResponseRolesSingle.subscribeOn(Schedulers.newThread()),
                Function3 { existingResponders: List<IncidentResponder>, responderAlerts: List<Alert>, assignedResponseRoles: List<IncidentAssignedResponseRole> ->
                    setState {
                        // This copy runs on a background thread, before the result is moved to the
                        // main thread by observeOn.
                        copy(
                                responderAlerts = responderAlerts,
                                listOfResponders = existingResponders,
                                assignedResponseRoles = assignedResponseRoles
                        )
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setState {
                        // Shown as loading until the zipped result or an error arrives.
                        copy(ongoingRequest = true)
                    }
                }
                .safeSubscribe(
                        onSuccess = {
                            setState {
                                copy(
                                        ongoingRequest = false
                                )
                            }
                        },
                        onError = {
                            setState {
                                // On error the lists from the earlier load stay as they were, and
                                // only the loading flag is cleared.
                                copy(ongoingRequest = false)
                            }
                            geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                        }
                )
    }

    private fun removeResponder(responderToBeRemoved: IncidentResponder) {
        val responderId = responderToBeRemoved.responderId!!
        // A responder without a type is not removed, and no request is sent.
        val responderType = responderToBeRemoved.type ?: return

        // Exactly one of the two id lists holds the responder id, depending on whether it is a
        // user or a team.
        val (userIds: List<String>, teamIds: List<String>) = when (responderType) {
            IncidentResponderType.User -> {
                listOf(responderId) to emptyList<String>()
            }
            IncidentResponderType.Team -> {
                emptyList<String>() to listOf(responderId)
            }
        }

        compositeDisposable += removeRespondersOfIncidentInteractor.execute(
                RemoveRespondersOfIncidentInteractor.Params(
                        incidentId = incident.id,
                        responderUserIds = userIds,
                        responderTeamIds = teamIds
                )
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setState {
                        // The responder is removed from the list when the request is subscribed,
                        // before the server answers.
                        copy(listOfResponders = listOfResponders?.minus(responderToBeRemoved))
                    }
                }
                .safeSubscribe(
                        onSuccess = {
                            // No implementation here.
                            // If the call is successful, its already been omitted from the list.
                        },
                        onError = {
                            setState {
                                // On failure the responder is added back at the end of the list,
                                // so its place in the list may change.
                                copy(listOfResponders = listOfResponders?.plus(responderToBeRemoved))
                            }
                            geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                        }
                )
    }

    /**
     * Returns null when the recipient has no type or the type value has no matching
     * IncidentResponderType. Both name fields are taken from the recipient's name, and the alert
     * id is left null.
     */
    private fun Recipient.toIncidentResponder(): IncidentResponder? {
        val thisType = this.type ?: return null
        val newType = IncidentResponderType.getType(thisType.value) ?: return null
        return IncidentResponder(
                fullName = this.name,
                userName = this.userName,
                name = this.name,
                responderId = this.id,
                responderAlertId = null,
                type = newType
        )
    }
    //endregion

    //region Events And Actions
    sealed class IncidentRespondersEvent : Event {
        /**
         * The screen shows the actions and calls onActionSelected with the user's choice. That
         * callback then runs the matching branch in onResponderClicked.
         */
        data class ShowActionsOfSelectedResponder(
                val actions: List<ResponderListItemAction>,
                val onActionSelected: (ResponderListItemAction) -> Unit
        ) : IncidentRespondersEvent()

        /**
         * Carries the ids of the roles the responder already holds, so the edit screen can start
         * from them.
         */
        data class NavigateToEditResponderRole(
                val incidentId: String,
                val responder: IncidentResponder,
                val idsOfExistingRolesOfResponder: List<String>
        ) : IncidentRespondersEvent()

        /**
         * Carries the responder's id and display name to open their profile.
         */
        data class NavigateToProfile(val basicProfile: BasicProfile) : IncidentRespondersEvent()
    }

    /**
     * Each action carries a title for the menu and whether it needs a confirmation. Only
     * RemoveResponder requires confirmation. Parcelable so the actions can be passed inside a
     * Bundle.
     */
    @Parcelize
    sealed class ResponderListItemAction(val title: String, val confirmationRequired: Boolean) : Parcelable {
        @Parcelize
        object RemoveResponder : ResponderListItemAction("Remove responder", true)

        @Parcelize
        object EditIncidentRole : ResponderListItemAction("Edit responder role", false)

        @Parcelize
        object SeeUserProfile : ResponderListItemAction("See user profile", false)
    }
    //endregion
}
