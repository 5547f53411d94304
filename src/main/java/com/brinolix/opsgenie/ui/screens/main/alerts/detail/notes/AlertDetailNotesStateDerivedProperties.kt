/*
 * Derives view values from AlertDetailNotesState: the rows for the adapter, whether the refresh
 * indicator shows, and whether the empty view shows.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus

val AlertDetailNotesState.noteItemList: List<AlertDetailNoteItem>
    get() {
        return buildList {
            // The add-note row comes first and only when the alert offers AddNote. A null alert or
            // a null action list adds no row.
            alert?.availableActions?.let {
                if (it.contains(AlertAvailableActionType.AddNote)) {
                    add(AlertDetailNoteItem.AddNote)
                }
            }
            noteList?.forEachIndexed { index, note ->
                val alertDetailNoteItem = when(noteEncryptionStatuses[note.id] ?: FieldEncryptionStatus.Decrypted) {
                    FieldEncryptionStatus.Encrypted -> AlertDetailNoteItem.Content.Encrypted(
                        id = note.id,
                        index = index,
                        date = note.createdAt ?: "",
                        owner = note.ownerName ?: ""
                    )
                    FieldEncryptionStatus.Decrypted -> AlertDetailNoteItem.Content.Decrypted(
                        id = note.id,
                        index = index,
                        date = note.createdAt ?: "",
                        owner = note.ownerName ?: "",
                        note = note.note ?: ""
                    )
                    FieldEncryptionStatus.Error -> AlertDetailNoteItem.Content.Error(
                        id = note.id,
                        index = index,
                        date = note.createdAt ?: "",
                        owner = note.ownerName ?: "",
                    )
                }
                add(alertDetailNoteItem)
            }
        }
    }

val AlertDetailNotesState.showRefresh: Boolean
    get() = isRequestOngoing && !isLoadingMore

val AlertDetailNotesState.showEmptyState: Boolean
    get() = noteList?.isEmpty() == true
