/*
 * Dagger module for the remove-responders dialog. It binds the view model into the map keyed by
 * its class and provides the Incident read from the dialog fragment. It also registers the
 * fragment as a Geniebar provider under the DialogFragmentGeniebar qualifier.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.Incident
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class RemoveRespondersOfIncidentModule {

    @Binds
    @IntoMap
    @ViewModelKey(RemoveRespondersOfIncidentViewModel::class)
    abstract fun bindRemoveRespondersOfIncidentViewModel(removeRespondersOfIncidentViewModel: RemoveRespondersOfIncidentViewModel): ViewModel

    companion object {

        @Provides
        fun provideIncident(fragment: RemoveRespondersOfIncidentDialogFragment): Incident =
            fragment.incident

        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: RemoveRespondersOfIncidentDialogFragment): GeniebarProvider =
            GeniebarProviderRegistry.registerGeniebarProvider(fragment)

    }

}
