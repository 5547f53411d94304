/*
 * Dagger module for the add/edit extra-property screen. It binds the view model into the ViewModel
 * map under its class key. It derives the initial state, the qualified incident id and the raw
 * arguments from the fragment's extraPropertyArguments. It also supplies the dialog's geniebar
 * provider by registering the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * `IncidentAddEditExtraPropertyModule` is used to provide deps of IncidentAddEditExtraProperty screen.
 */
@Module
abstract class IncidentAddEditExtraPropertyModule {
    @ViewModelKey(IncidentAddEditExtraPropertyViewModel::class)
    @[Binds IntoMap]
    abstract fun bindIncidentAddEditExtraPropertyViewModel(
        incidentAddEditExtraPropertyViewModel: IncidentAddEditExtraPropertyViewModel
    ): ViewModel

    companion object {
        @Provides
        fun provideInitialState(fragment: IncidentAddEditExtraPropertyFragment): IncidentAddEditExtraPropertyState {
            return with(fragment.extraPropertyArguments) {
                // The argument isEdit becomes isEditMode. isAddingEditingProp keeps its default of
                // false, so the screen starts with no request in progress.
                IncidentAddEditExtraPropertyState(key, value, isEdit)
            }
        }

        @[Provides IncidentAddEditExtraPropIncidentId]
        /**
         * The qualifier keeps this value apart from any other binding of the same type.
         */
        fun provideIncidentId(fragment: IncidentAddEditExtraPropertyFragment) =
            fragment.extraPropertyArguments.incidentId

        @Provides
        fun provideExtraPropertyArguments(fragment: IncidentAddEditExtraPropertyFragment) =
            fragment.extraPropertyArguments

        @[Provides DialogFragmentGeniebar]
        /**
         * The registry's extension registers the fragment, and its result is the provider that
         * gets injected.
         */
        fun bindFragmentAsGeniebarProvider(fragment: IncidentAddEditExtraPropertyFragment): GeniebarProvider =
            with(GeniebarProviderRegistry) { fragment.registerGeniebarProvider() }
    }
}
