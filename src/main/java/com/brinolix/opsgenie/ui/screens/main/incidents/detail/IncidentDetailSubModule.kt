/*
 * Supplies the bindings of the incident detail fragment's subcomponent: its arguments, incident
 * identifier, list display type, view model factory and two scoped event streams. The refresh
 * subject and the child-command subject are created once per subcomponent, so the detail view
 * model and the info and timeline child fragments injected beneath it share the same instances.
 * The child-command subject is also exposed under the same name as a plain Observable, so
 * consumers can subscribe through a type that has no emit methods.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

@Module
abstract class IncidentDetailSubModule {

    companion object {

        @Provides
        fun provideFragmentArgs(fragment: IncidentDetailFragment): Bundle? = fragment.arguments

        /**
         * Reads the property from the fragment while injection runs, so it must already be
         * readable at that point.
         */
        @Provides
        fun provideIncidentIdentifier(fragment: IncidentDetailFragment): IncidentIdentifier =
            fragment.incidentIdentifier

        @Provides
        fun provideAlertListViewItemDisplayType(): ListViewItemDisplayType =
            ListViewItemDisplayType.Cozy

        @IncidentDetailScope
        @Provides
        @Named("refreshData")
        fun provideRefreshDataPublishSubject(): PublishSubject<IncidentDetailTabType> =
            PublishSubject.create()

        @IncidentDetailScope
        @Provides
        @Named("childCommand")
        fun provideChildCommandPublishSubject(): PublishSubject<IncidentDetailViewModel.ChildCommand> =
            PublishSubject.create()

        /**
         * Reusing the childCommand qualifier is allowed because the bound type differs; this
         * returns the scoped subject above, typed as Observable.
         */
        @IncidentDetailScope
        @Provides
        @Named("childCommand")
        fun provideChildCommandObservable(
            @Named("childCommand") childCommandPublishSubject: PublishSubject<IncidentDetailViewModel.ChildCommand>
        ): Observable<IncidentDetailViewModel.ChildCommand> = childCommandPublishSubject
    }

    /**
     * Adds the assisted factory to a multibound map keyed by the IncidentDetailViewModel class.
     */
    @ViewModelKey(IncidentDetailViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindIncidentDetailViewModel(factory: IncidentDetailViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    /**
     * The detail fragment itself serves as the SavedStateRegistryOwner for saved-state view models
     * built in this subcomponent.
     */
    @Binds
    abstract fun bindSavedStateRegistryOwner(incidentDetailFragment: IncidentDetailFragment): SavedStateRegistryOwner

    /**
     * Child subcomponents declared here nest inside the detail subcomponent, so they can inject
     * its scoped subjects.
     */
    @ContributesAndroidInjector(modules = [IncidentDetailInfoModule::class])
    abstract fun incidentDetailInfoFragment(): IncidentDetailInfoFragment

    @ContributesAndroidInjector(modules = [IncidentDetailTimelineModule::class])
    abstract fun incidentDetailTimelineFragment(): IncidentDetailTimelineFragment
}
