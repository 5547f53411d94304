/*
 * Dagger wiring for the add-note dialog. It binds the view model into the ViewModel map and builds
 * the view model's constructor inputs, some of them from the dialog fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class AddNoteToAlertModule {
    @Binds
    @ViewModelKey(AddNoteToAlertViewModel::class)
    @IntoMap
    abstract fun bindAddNoteViewModel(addNoteViewModel: AddNoteToAlertViewModel): ViewModel

    @Module
    companion object {
        /**
         * The alert ids are read from the injected fragment instance.
         */
        @Provides
        fun provideAlertIds(
            fragment: AddNoteToAlertDialogFragment
        ) = fragment.alertIds

        /**
         * Each request gets a new default state: an empty note, with no add running.
         */
        @Provides
        fun provideAddNoteToAlertState() = AddNoteToAlertState()

        /**
         * The fragment is registered with the registry, and whatever the registry returns is
         * handed on under the qualifier the view model asks for.
         */
        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: AddNoteToAlertDialogFragment): GeniebarProvider =
            GeniebarProviderRegistry.registerGeniebarProvider(fragment)
    }
}
