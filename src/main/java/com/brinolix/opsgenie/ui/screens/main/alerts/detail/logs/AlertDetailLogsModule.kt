/*
 * Dagger wiring for the alert logs screen: puts the view model into the class-keyed view model
 * map, and supplies the fragment's alert id and a default starting state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class AlertDetailLogsModule {
    @Binds
    @IntoMap
    @ViewModelKey(AlertDetailLogsViewModel::class)
    abstract fun bindAlertDetailLogsViewModel(alertDetailLogsViewModel: AlertDetailLogsViewModel): ViewModel

    companion object {
        @Provides
        fun provideAlertId(fragment: AlertDetailLogsFragment): String = fragment.alertId

        @Provides
        fun provideInitialAlertDetailLogsState() = AlertDetailLogsState()
    }
}
