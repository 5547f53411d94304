/*
 * Dagger wiring for the notes screen. It puts AlertDetailNotesViewModel in the ViewModel map,
 * takes the alert id from the fragment, narrows the shared refresh subject to Notes-tab signals,
 * and includes the add-note dialog injector.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

@Module(includes = [AlertDetailNotesSubModule::class])
abstract class AlertDetailNotesModule {
    @Binds
    @IntoMap
    @ViewModelKey(AlertDetailNotesViewModel::class)
    abstract fun bindAlertDetailNotesViewModel(alertDetailNotesViewModel: AlertDetailNotesViewModel): ViewModel

    companion object {
        @Provides
        fun provideAlertId(fragment: AlertDetailNotesFragment): String {
            return fragment.alertId
        }

        @Provides
        fun provideShouldRefresh(
            @Named("refreshData") refreshDataPublishSubject: PublishSubject<AlertDetailTabType>
        ): Observable<Unit> {
            // Only emissions for the Notes tab get through, and each becomes Unit, so consumers
            // see a bare refresh trigger.
            return refreshDataPublishSubject.filter { it == AlertDetailTabType.Notes }.map { Unit }
        }
    }
}
