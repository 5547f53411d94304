/*
 * Dagger module that contributes a DashboardScope-scoped injector for DashboardFragment, built
 * with DashboardSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DashboardModule {

    @ContributesAndroidInjector(modules = [DashboardSubModule::class])
    @DashboardScope
    internal abstract fun dashboardFragment(): DashboardFragment

}
