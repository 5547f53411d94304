/*
 * Lets Dagger inject AddNoteToAlertDialogFragment through a subcomponent built from
 * AddNoteToAlertModule, placed under the notes screen's graph.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlertDetailNotesSubModule {
    @ContributesAndroidInjector(modules = [AddNoteToAlertModule::class])
    abstract fun addNoteFragment(): AddNoteToAlertDialogFragment
}
