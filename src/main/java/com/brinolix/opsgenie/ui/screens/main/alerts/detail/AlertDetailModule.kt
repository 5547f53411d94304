/*
 * Registers a Dagger Android injector for AlertDetailFragment, scoped to AlertDetailScope and
 * built from AlertDetailSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlertDetailModule {

    @AlertDetailScope
    @ContributesAndroidInjector(modules = [AlertDetailSubModule::class])
    abstract fun alertDetailFragment(): AlertDetailFragment
}
