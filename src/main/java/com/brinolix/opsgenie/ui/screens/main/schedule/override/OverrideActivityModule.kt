/*
 * Dagger module that wires up the override activity. It registers injectors for its three step
 * fragments and binds the activity as the SavedStateRegistryOwner. It also puts
 * OverrideViewModel's assisted factory into a multibound map keyed by that view model class. Its
 * companion provides the starting OverrideState, the activity's Geniebar provider and its intent
 * extras.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations.OverrideRotationsFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule.OverrideSelectScheduleFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class OverrideActivityModule {

    @ContributesAndroidInjector
    internal abstract fun overrideRotationsFragment(): OverrideRotationsFragment

    @ContributesAndroidInjector
    internal abstract fun overrideSelectWhoIsOnCallFragment(): OverrideSelectScheduleFragment

    @ContributesAndroidInjector
    internal abstract fun overrideStartEndDatesFragment(): OverrideStartEndDatesFragment

    @Binds
    abstract fun bindSavedStateRegistryOwner(overrideActivity: OverrideActivity): SavedStateRegistryOwner

    /**
     * The factory is stored in the map under OverrideViewModel's class key, and is exposed as a
     * generic SavedStateViewModelAssistedFactory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OverrideViewModel::class)
    abstract fun bindOverrideViewModel(factory: OverrideViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    companion object {

        @Provides
        fun provideInitialState(activity: OverrideActivity): OverrideState {
            // When the activity already carries a schedule, the flow skips schedule selection: it
            // starts and stays initially at DateTime, with that schedule preselected. Otherwise it
            // starts at Schedules with nothing selected.
            val schedule = activity.schedule
            return if (schedule != null) {
                OverrideState(
                    initialStep = OverrideStep.DateTime,
                    currentStep = OverrideStep.DateTime,
                    schedulesState = OverrideSchedulesState(selectedSchedule = schedule)
                )
            } else {
                OverrideState(initialStep = OverrideStep.Schedules, currentStep = OverrideStep.Schedules)
            }
        }

        @Provides
        fun bindOverrideActivityAsGeniebarProvider(overrideActivity: OverrideActivity): GeniebarProvider {
            // The activity is passed to the registry, and whatever the registry returns is what
            // gets injected as the GeniebarProvider.
            return GeniebarProviderRegistry.registerGeniebarProvider(overrideActivity)
        }

        @Provides
        fun provideActivityExtras(activity: OverrideActivity): Bundle? {
            // This is null when the activity has no intent or the intent has no extras, which is
            // why the provided Bundle is nullable.
            return activity.intent?.extras
        }
    }
}
