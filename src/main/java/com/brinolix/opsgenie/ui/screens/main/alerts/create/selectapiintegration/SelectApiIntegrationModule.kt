/*
 * Dagger wiring for the API integration picker. The view model goes into the ViewModel map under
 * its class key, and the companion provides its inputs.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.ApiIntegration
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class SelectApiIntegrationModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelectApiIntegrationViewModel::class)
    abstract fun bindSelectApiIntegrationViewModel(
        selectApiIntegrationViewModel: SelectApiIntegrationViewModel
    ): ViewModel

    @Module
    companion object {
        @Provides
        fun provideListOfApiIntegrations(fragment: SelectApiIntegrationDialogFragment): List<ApiIntegration> {
            // The list is read from the dialog fragment instance in the graph at the moment this
            // provider runs.
            return fragment.listOfApiIntegrations
        }

        @Provides
        fun provideSelectApiIntegrationInitialState(): SelectApiIntegrationState {
            return SelectApiIntegrationState()
        }
    }
}
