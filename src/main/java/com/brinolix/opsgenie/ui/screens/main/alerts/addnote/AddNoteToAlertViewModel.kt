/*
 * Drives the add-note dialog. Text edits update the state, and a send click posts the trimmed note
 * to every selected alert through the interactor. The result is turned into a summary message.
 * While the request runs, isAddingNote stays true, which disables sending and blocks back. Success
 * clears the note and publishes AddNoteCompleted; failure only resets the flag and shows an error
 * in the geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class AddNoteToAlertViewModel @Inject constructor(
    initialState: AddNoteToAlertState,
    private val alertIds: List<AlertIdAndTinyId>,
    private val addNoteToAlertInteractor: AddNoteToAlertInteractor,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<AddNoteToAlertState, AddNoteToAlertEvent>(initialState),
    GeniebarProvider by geniebarProvider {

    fun onNoteChanged(note: String) {
        setState { copy(note = note) }
    }

    /**
     * Notes that are empty or only whitespace are ignored.
     */
    fun onSendNoteClicked() {
        withState { state ->
            if (state.note.trim().isNotEmpty()) {
                addNote()
            }
        }
    }

    private fun addNote() {
        // The flag is set before the request starts, so the button and back stay blocked for the
        // whole request.
        setState { copy(isAddingNote = true) }
        publish(AddNoteToAlertEvent.HideKeyboard)
        withState { state ->
            compositeDisposable += addNoteToAlertInteractor.execute(
                AddNoteToAlertInteractor.Params(
                    state.note.trim(),
                    alertIds.map { it.id }
                )
            )
                .map {
                    // The first and second parts of the result are counted as succeeded and failed
                    // alerts.
                    val successAlertCount = it.first.size
                    val failedAlertCount = it.second.size

                    StringBuilder().apply {
                        // With several alerts, 3 succeeded and 2 failed gives "Added note to 3
                        // alerts. Failed to add note to 2 alerts."; with 0 succeeded, trim drops
                        // the leading space.
                        if (alertIds.size > 1) {
                            if (successAlertCount > 0) append("Added note to $successAlertCount alerts.")
                            if (failedAlertCount > 0) append(" Failed to add note to $failedAlertCount alerts.")

                        } else {
                            // A single alert always gets the success text, with the first entry
                            // itself inserted into the string.
                            append("Added note to Alert #${alertIds.first()}.")
                        }
                    }.toString().trim()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe({ message ->
                    setState { copy(note = "", isAddingNote = false) }
                    publish(AddNoteToAlertEvent.AddNoteCompleted(message))
                }, { throwable ->
                    setState { copy(isAddingNote = false) }
                    // The note text is kept, so the user can send it again.
                    geniebar.show(GeniebarMessage.Error(throwable.safeLocalizedMessage))
                })
        }
    }

    /**
     * Back is ignored while an add is running, so the dialog stays open until the result arrives.
     */
    fun onClickBack() {
        withState { state ->
            if (!state.isAddingNote) {
                publish(AddNoteToAlertEvent.Close)
            }
        }
    }
}
