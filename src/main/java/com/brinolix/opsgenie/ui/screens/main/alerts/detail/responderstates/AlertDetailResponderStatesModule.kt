/*
 * Registers the responder-states view model in the map of view models, keyed by its class, and
 * supplies the alert id string it needs by reading it from the fragment instance.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class AlertDetailResponderStatesModule {

    @Binds
    @IntoMap
    @ViewModelKey(AlertDetailResponderStatesViewModel::class)
    abstract fun bindAlertDetailResponderStatesViewModel(
        alertDetailResponderStatesViewModel: AlertDetailResponderStatesViewModel
    ): ViewModel

    companion object {
        /**
         * Any unqualified String injected from this module resolves to the fragment's alertId,
         * which fills the view model's alertId constructor parameter.
         */
        @Provides
        fun provideAlertId(
            fragment: AlertDetailResponderStatesFragment
        ): String {
            return fragment.alertId
        }

    }
}
