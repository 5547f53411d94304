/*
 * Dagger wiring for the service-selection dialog: registers its view model in the class-keyed
 * view-model map and provides the dialog's geniebar provider and initial state, both built from
 * the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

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
abstract class SelectServiceModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelectServiceViewModel::class)
    abstract fun bindSelectServiceViewModel(selectServiceViewModel: SelectServiceViewModel): ViewModel

    companion object {

        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: SelectServiceDialogFragment): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }

        /**
         * Both lists are read with the dialog's companion as receiver; every service given must
         * have a non-null id, otherwise !! throws NullPointerException while the state is built.
         */
        @Provides
        fun provideInitialState(fragment: SelectServiceDialogFragment): SelectServiceState {
            return SelectServiceState(
                    selectedServiceIds = SelectServiceDialogFragment.run { fragment.getServices() }.map { it.id!! },
                    excludedServiceIds = SelectServiceDialogFragment.run { fragment.getExcludedServices() }.map { it.id!! }
            )
        }

    }

}
