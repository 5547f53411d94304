/*
 * Dagger module that generates an injector subcomponent for IncidentsFragment, whose bindings come
 * from IncidentsSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class IncidentsModule {

    @ContributesAndroidInjector(modules = [IncidentsSubModule::class])
    internal abstract fun incidentsFragment(): IncidentsFragment
}
