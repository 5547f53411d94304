/*
 * Dagger module that creates a ScheduleFragment injector whose subcomponent also installs
 * ScheduleSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ScheduleModule {
    @ContributesAndroidInjector(modules = [ScheduleSubModule::class])
    internal abstract fun scheduleFragment(): ScheduleFragment
}
