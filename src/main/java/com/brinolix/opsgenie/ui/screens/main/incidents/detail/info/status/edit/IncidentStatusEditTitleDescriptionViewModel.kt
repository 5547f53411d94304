/*
 * Backs a dialog that edits the title and description of one incident status page entry. onCreate
 * copies the entry's values into state, the two change handlers track the user's edits, and
 * onUpdateClicked sends the edited values through the interactor. While that request runs,
 * ongoingRequest is true. On success, a ReturnNewEntry event carries an updated copy of the entry;
 * on failure, an error geniebar is shown. onCreate must run before editing, or state keeps
 * whatever the injected initial state held.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusEditEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentStatusEntryType
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The `geniebar` used on failure comes from delegating GeniebarProvider to the injected
 * dialog-fragment provider.
 */
class IncidentStatusEditTitleDescriptionViewModel @Inject constructor(
    initialState: IncidentStatusEditTitleDescriptionState,
    private val incidentId: String,
    internal val entry: IncidentStatusPageEntry,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider,
    private val editIncidentStatusEntryInteractor: EditIncidentStatusEntryInteractor
) : StateGenieViewModel<IncidentStatusEditTitleDescriptionState, IncidentStatusEditTitleDescriptionEvent>(
    initialState
), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Sets the initial and current fields to the same entry values, so title and description start
     * unchanged from the entry.
     */
    override fun onCreate() {
        setState {
            copy(
                initialTitle = entry.message,
                initialDescription = entry.description,
                title = entry.message,
                description = entry.description
            )
        }
    }

    fun onTitleChanged(title: String) = setState {
        copy(title = title)
    }

    fun onDescriptionChanged(description: String) = setState {
        copy(description = description)
    }

    /**
     * The request uses the title and description in state at click time, and its entry type is
     * fixed to Main; the subscription is held in compositeDisposable.
     */
    fun onUpdateClicked() = withState { state ->
        compositeDisposable += editIncidentStatusEntryInteractor
            .execute(
                EditIncidentStatusEntryInteractor.Params(
                    incidentId,
                    entry.id,
                    state.title,
                    state.description,
                    IncidentStatusEntryType.Main
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(ongoingRequest = true) } }
            .safeSubscribe(
                { response: IncidentStatusEditEntryResponse ->
                    setState { copy(ongoingRequest = false) }

                    // Fall back to the current entry values when the response omits them
                    val newEntryTitle = response.message ?: entry.message
                    val newEntryDescription = response.description ?: entry.description
                    // The event copies the original entry, so every field other than message and
                    // description stays as it was; for example, a null response message with an
                    // entry message of "Outage" keeps "Outage".
                    publish(
                        IncidentStatusEditTitleDescriptionEvent.ReturnNewEntry(
                            entry.copy(
                                message = newEntryTitle,
                                description = newEntryDescription
                            )
                        )
                    )
                }
            ) {
                // Clearing ongoingRequest here as well as on success makes sure a failed request
                // does not leave the dialog stuck in its loading state.
                setState { copy(ongoingRequest = false) }
                geniebar.show(
                    GeniebarMessage.Error(
                        it.safeLocalizedMessage
                    )
                )
            }
    }
}
