/*
 * Events the notes screen emits for its host: a dialog built from a callback that receives a
 * Context, or a dialog fragment shown under a tag.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.brinolix.stategenie.Event

sealed class AlertDetailNotesEvent: Event {
    class ShowDialog(
        val showDialog: (Context) -> Unit): AlertDetailNotesEvent()

    class ShowDialogFragment(
        val tag: String,
        val fragment: DialogFragment): AlertDetailNotesEvent()
}
