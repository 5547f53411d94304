/*
 * Dagger module for the title and description edit screen. It binds the view model into the
 * ViewModel map under its class key, takes the entry from the fragment, supplies a fresh default
 * state, and registers the fragment as the dialog's geniebar provider.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IncidentStatusEditTitleDescriptionModule {

    @ViewModelKey(IncidentStatusEditTitleDescriptionViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindIncidentStatusEditTitleDescriptionViewModel(
        incidentStatusEditTitleDescriptionViewModel: IncidentStatusEditTitleDescriptionViewModel,
    ): ViewModel

    companion object {

        @Provides
        fun provideIncidentStatusPageEntry(
            fragment: IncidentStatusEditTitleDescriptionFragment,
        ): IncidentStatusPageEntry {

            // Reads the fragment's entry when injection runs, so the fragment must hold its entry
            // by then.
            return fragment.entry
        }

        @Provides
        fun provideIncidentStatusEditTitleDescriptionState(): IncidentStatusEditTitleDescriptionState {

            // Starts with blank fields and a false request flag; nothing here copies values from
            // the entry.
            return IncidentStatusEditTitleDescriptionState()
        }

        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(
            fragment: IncidentStatusEditTitleDescriptionFragment,
        ): GeniebarProvider {

            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }
}
