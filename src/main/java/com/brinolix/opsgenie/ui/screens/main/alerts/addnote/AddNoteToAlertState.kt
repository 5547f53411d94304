/*
 * Holds the note text and whether an add is running; it is Parcelable so it can be saved and
 * restored.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import android.os.Parcelable

import com.brinolix.stategenie.State

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddNoteToAlertState(
    val note: String = "",
    val isAddingNote: Boolean = false
) : State, Parcelable
