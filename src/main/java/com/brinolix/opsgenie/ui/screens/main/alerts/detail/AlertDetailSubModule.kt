/*
 * Supplies the bindings inside the alert detail subcomponent: the fragment as saved-state owner,
 * its arguments and alert identifier, the view model factory keyed into the factory map, and
 * injectors for the four tab fragments. The companion object provides the shared streams. Because
 * the subjects are AlertDetailScope-scoped, and the tab fragment injectors are children of this
 * subcomponent, the tabs receive the same instances as the parent. Data pushed into the "alert"
 * subject therefore reaches every Observable<Alert> consumer, and refreshData and childCommand
 * carry signals between the parent and its tabs.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoModule
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsModule
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesModule
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

@Module
abstract class AlertDetailSubModule {


    /**
     * Lets saved-state view model factories use this fragment's registry.
     */
    @Binds
    abstract fun bindSavedStateRegistryOwner(alertDetailFragment: AlertDetailFragment): SavedStateRegistryOwner

    @Binds
    @IntoMap
    @ViewModelKey(AlertDetailViewModel::class)
    abstract fun bindAlertDetailViewModel(factory: AlertDetailViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    @ContributesAndroidInjector(modules = [AlertDetailInfoModule::class])
    abstract fun alertDetailInfoFragment(): AlertDetailInfoFragment

    @ContributesAndroidInjector(modules = [AlertDetailLogsModule::class])
    abstract fun alertDetailLogsFragment(): AlertDetailLogsFragment

    @ContributesAndroidInjector(modules = [AlertDetailNotesModule::class])
    abstract fun alertDetailNotesFragment(): AlertDetailNotesFragment

    @ContributesAndroidInjector(modules = [AlertDetailResponderStatesModule::class])
    abstract fun alertDetailResponderStatesFragment(): AlertDetailResponderStatesFragment

    companion object {

        /**
         * Unscoped, so each request reads the fragment's current arguments, which may be null.
         */
        @Provides
        fun provideFragmentArgs(fragment: AlertDetailFragment): Bundle? = fragment.arguments

        @Provides
        fun provideAlertIdentifier(alertDetailFragment: AlertDetailFragment): AlertIdentifier {
            return alertDetailFragment.alertIdentifier
        }

        @AlertDetailScope
        @Provides
        @Named("alert")
        fun provideAlertBehaviorSubject(): BehaviorSubject<Alert> = BehaviorSubject.create()

        /**
         * Exposes the same scoped subject as a read-only Observable, so consumers can subscribe
         * without emitting; the BehaviorSubject replays the latest alert to late subscribers.
         */
        @AlertDetailScope
        @Provides
        fun provideAlertObservable(@Named("alert") alertBehaviorSubject: BehaviorSubject<Alert>): Observable<Alert> {
            return alertBehaviorSubject
        }

        /**
         * A PublishSubject delivers only to current subscribers, so a refresh request sent before
         * a tab subscribes is lost.
         */
        @AlertDetailScope
        @Provides
        @Named("refreshData")
        fun provideRefreshDataPublishSubject(): PublishSubject<AlertDetailTabType> = PublishSubject.create()

        @AlertDetailScope
        @Provides
        @Named("childCommand")
        fun provideChildCommandPublishSubject(): PublishSubject<AlertDetailViewModel.ChildCommand> = PublishSubject.create()
    }
}
