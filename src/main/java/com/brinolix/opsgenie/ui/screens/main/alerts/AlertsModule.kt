/*
 * Dagger module that generates an Android injector for AlertsFragment, whose subcomponent also
 * installs the bindings from AlertsSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlertsModule {
    @ContributesAndroidInjector(modules = [AlertsSubModule::class])
    internal abstract fun alertsFragment(): AlertsFragment
}
