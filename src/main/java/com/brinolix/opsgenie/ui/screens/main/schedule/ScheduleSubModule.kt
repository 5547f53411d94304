/*
 * Registers ScheduleViewModel in the Dagger view model map and supplies the state it starts from.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ScheduleSubModule {

    @Binds
    @IntoMap
    @ViewModelKey(ScheduleViewModel::class)
    abstract fun bindScheduleViewModel(scheduleViewModel: ScheduleViewModel): ViewModel

    companion object {

        /**
         * The selected and reference dates both start at the fragment's initialDate, so the first
         * refresh fetches that date's month.
         */
        @Provides
        fun provideInitialState(fragment: ScheduleFragment) =
            fragment.initialDate.let { ScheduleState(selectedDate = it, referenceDate = it) }
    }
}
