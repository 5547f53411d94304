/*
 * Dagger module for the send-update dialog. The companion providers read the service names and the
 * optional existing entry straight from the fragment when injection resolves them. The Geniebar
 * binding and the view model binding come from the same module.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IncidentStatusSendUpdateModule {
    companion object {
        @Provides
        fun provideListOfServiceNames(fragment: IncidentStatusSendUpdateFragment): List<String> {
            return fragment.listOfServiceNames
        }

        /**
         * The return type is nullable, so a null entry is a valid binding and reaches consumers as
         * null.
         */
        @Provides
        fun provideIncidentStatusPageUpdateEntry(fragment: IncidentStatusSendUpdateFragment): IncidentStatusPageUpdateEntry? {
            return fragment.statusPageUpdateEntry
        }

        /**
         * The DialogFragmentGeniebar qualifier keeps this apart from other GeniebarProvider
         * bindings. What gets injected is the registry call's return value.
         */
        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: IncidentStatusSendUpdateFragment): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }

    /**
     * Puts the view model into Dagger's map multibinding, keyed by its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IncidentStatusSendUpdateViewModel::class)
    abstract fun bindIncidentStatusSendUpdateViewModel(incidentStatusSendUpdateViewModel: IncidentStatusSendUpdateViewModel): ViewModel
}
