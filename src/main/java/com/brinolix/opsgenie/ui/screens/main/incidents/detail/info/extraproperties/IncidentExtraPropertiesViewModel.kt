/*
 * Runs the screen that lists an incident's extra properties as key/value pairs, shown as a list,
 * and lets the user act on them. The view model loads the incident, keeps its details in the
 * state, and updates that state on UI callbacks. It publishes one-off events for things the view
 * must do, such as show action lists or dialogs, copy text or navigate. Deleting updates the list
 * first and then calls the server, restoring the pair if the call fails. Errors are shown through
 * the delegated geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import android.os.Parcelable
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor
import com.brinolix.opsgenie.domain.interactor.incident.RemoveExtraPropertyFromIncidentInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Uses the injected provider as its own GeniebarProvider through delegation, so the bare
 * `geniebar` used below comes from that provider.
 */
class IncidentExtraPropertiesViewModel @Inject constructor(
    initialState: IncidentExtraPropertiesState,
    private val incidentId: String,
    private val geniebarProvider: GeniebarProvider,
    private val userRightManager: UserRightManager,
    private val getIncidentDetailInteractor: GetIncidentDetailInteractor,
    private val removeExtraPropertyFromIncidentInteractor: RemoveExtraPropertyFromIncidentInteractor,
) : StateGenieViewModel<IncidentExtraPropertiesState, IncidentExtraPropertiesViewModel.IncidentExtraPropertiesEvent>(
    initialState
), Initializer, GeniebarProvider by geniebarProvider {

    override fun onCreate() {
        // Loading starts before the right is set, but the right check is synchronous, so the flag
        // is in place before any load result arrives on the main thread.
        getExtraProperties()

        setState {
            copy(canUserAddEditExtraProp = userRightManager.hasRight(UserRightType.IncidentEditDetails))
        }
    }

    fun onRefresh() {
        getExtraProperties()
    }

    fun onExtraPropertyLongClicked(item: ExtraPropertyListItem) {
        // Reads the current state so the offered actions match the user's edit right at the moment
        // of the long click.
        withState { state ->
            val availableActions = if (state.canUserAddEditExtraProp) {
                listOf(
                    ExtraPropertyListItemAction.DeleteExtraProperty,
                    ExtraPropertyListItemAction.CopyToClipboard,
                    ExtraPropertyListItemAction.DuplicateExtraProperty,
                    ExtraPropertyListItemAction.EditExtraProperty,
                )
            } else {
                // Without the edit right, copying is the only action offered.
                listOf(
                    ExtraPropertyListItemAction.CopyToClipboard,
                )
            }
            publish(
                IncidentExtraPropertiesEvent.ShowActionsOfSelectedExtraProperty(
                    extraProperty = item,
                    actions = availableActions,
                )
            )
        }
    }

    fun onExtraPropertyListItemActionSelected(
        action: ExtraPropertyListItemAction,
        extraProperty: ExtraPropertyListItem,
    ) {

        when (action) {
            is ExtraPropertyListItemAction.DeleteExtraProperty -> {
                // Deletion is not run here; it waits for onDeletionOfExtraPropertyConfirmed after
                // the dialog.
                publish(IncidentExtraPropertiesEvent.ShowConfirmationDialogForDeletion(extraProperty))
            }
            ExtraPropertyListItemAction.CopyToClipboard -> {
                // For example, key "env" and value "prod" give the text "env: prod".
                publish(IncidentExtraPropertiesEvent.CopyToClipboard(extraProperty.key + ": " + extraProperty.value))
            }
            ExtraPropertyListItemAction.DuplicateExtraProperty -> {
                // Duplicate and edit open the same screen with the item's key and value, and
                // differ only in isEdit.
                publish(
                    IncidentExtraPropertiesEvent.NavigateToAddEditExtraProperty(
                        key = extraProperty.key,
                        value = extraProperty.value,
                        isEdit = false,
                    )
                )
            }
            ExtraPropertyListItemAction.EditExtraProperty -> {
                publish(
                    IncidentExtraPropertiesEvent.NavigateToAddEditExtraProperty(
                        key = extraProperty.key,
                        value = extraProperty.value,
                        isEdit = true,
                    )
                )
            }
        }.exhaustive

    }

    /**
     * Entry point once the user accepts the deletion dialog.
     */
    fun onDeletionOfExtraPropertyConfirmed(extraProperty: ExtraPropertyListItem) {
        removeExtraProperty(extraProperty)
    }

    fun onExtraPropertyAddedEdited(key: String, value: String) {
        // Only the local state changes here, and no request is made. Adding a pair whose key
        // already exists replaces that key's value. Any later reload overwrites this with the
        // server's details.
        setState {
            copy(
                extraProperties = extraProperties.plus(key to value)
            )
        }
    }

    private fun getExtraProperties() {
        // Results are observed on the main thread, so every setState and geniebar call in the
        // callbacks runs there.
        compositeDisposable += getIncidentDetailInteractor.execute(
            GetIncidentDetailInteractor.Params(IncidentIdentifier(incidentId, IncidentIdentifierType.Id))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marks the request as running as soon as it is subscribed, before any result.
                setState { copy(ongoingRequest = true) }
            }
            .safeSubscribe(
                onSuccess = { incident ->
                    setState {
                        // Replaces the whole property set with the incident's details, dropping
                        // any local-only changes. loadedInitialData stays true after the first
                        // success, even if a later refresh fails.
                        copy(
                            ongoingRequest = false,
                            loadedInitialData = true,
                            extraProperties = incident.details
                        )
                    }
                },
                onError = { error ->
                    setState { copy(ongoingRequest = false) }
                    geniebar.show(GeniebarMessage.Error(error.safeLocalizedMessage))
                }
            )
    }

    /**
     * Removes by key only, so every pair with that key is affected, both locally and in the
     * request.
     */
    private fun removeExtraProperty(extraProperty: ExtraPropertyListItem) {
        compositeDisposable += removeExtraPropertyFromIncidentInteractor.execute(
            RemoveExtraPropertyFromIncidentInteractor.Params(
                incidentId,
                extraProperty.key,
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            // Removed from the state right away; put back if the request fails.
            .doOnSubscribe {
                // Runs at subscription, before the server answers, so the row disappears at once.
                setState {
                    copy(extraProperties = extraProperties.minus(extraProperty.key))
                }
            }
            .safeSubscribe(
                onSuccess = { },
                onError = { error ->
                    geniebar.show(GeniebarMessage.Error(error.safeLocalizedMessage))
                    setState {
                        // Restores the pair with the value the user saw. If that key was re-added
                        // meanwhile, this overwrites it.
                        copy(extraProperties = extraProperties.plus(extraProperty.key to extraProperty.value))
                    }
                }
            )
    }

    /**
     * Parcelable so the chosen action can pass through a Bundle, for example in an action sheet.
     * The when above chooses by subclass, and confirmationRequired is not read in this class.
     */
    sealed class ExtraPropertyListItemAction(
        val title: String,
        val confirmationRequired: Boolean,
    ) : Parcelable {
        /**
         * The only action marked as needing confirmation, matching the dialog step in
         * onExtraPropertyListItemActionSelected.
         */
        @Parcelize
        object DeleteExtraProperty : ExtraPropertyListItemAction(
            title = "Delete property",
            confirmationRequired = true,
        )

        @Parcelize
        object CopyToClipboard : ExtraPropertyListItemAction(
            title = "Copy to clipboard",
            confirmationRequired = false,
        )

        @Parcelize
        object DuplicateExtraProperty : ExtraPropertyListItemAction(
            title = "Duplicate",
            confirmationRequired = false,
        )

        @Parcelize
        object EditExtraProperty : ExtraPropertyListItemAction(
            title = "Edit",
            confirmationRequired = false,
        )
    }

    /**
     * One-shot messages for the view, published rather than kept in state so they are handled
     * once.
     */
    sealed class IncidentExtraPropertiesEvent : Event {
        /**
         * isEdit is true when opened for editing and false when opened to duplicate; the result
         * comes back through onExtraPropertyAddedEdited.
         */
        data class NavigateToAddEditExtraProperty(
            val key: String,
            val value: String,
            val isEdit: Boolean,
        ) : IncidentExtraPropertiesEvent()

        /**
         * Carries the text already formatted as "key: value".
         */
        data class CopyToClipboard(
            val text: String
        ) : IncidentExtraPropertiesEvent()

        /**
         * actions is already filtered by the user's edit right.
         */
        data class ShowActionsOfSelectedExtraProperty(
            val extraProperty: ExtraPropertyListItem,
            val actions: List<ExtraPropertyListItemAction>,
        ) : IncidentExtraPropertiesEvent()

        /**
         * Carries the item so that confirming can pass it back to
         * onDeletionOfExtraPropertyConfirmed.
         */
        data class ShowConfirmationDialogForDeletion(val extraProperty: ExtraPropertyListItem) :
            IncidentExtraPropertiesEvent()
    }
}
