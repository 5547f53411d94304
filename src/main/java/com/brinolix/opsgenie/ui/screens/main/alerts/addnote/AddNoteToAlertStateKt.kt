/*
 * Send is enabled only when the note has non-whitespace text and no add is running.
 */
@file:JvmName("AddNoteToAlertStateKt")

package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

val AddNoteToAlertState.isButtonEnabled
    get() = note.replace("\n", "").trim().isNotEmpty() && !isAddingNote
