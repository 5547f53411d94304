/*
 * Has Dagger generate a fragment-scoped injector for WhoIsOnCallFragment, using the bindings in
 * WhoIsOnCallSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

import com.brinolix.opsgenie.di.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WhoIsOnCallModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [WhoIsOnCallSubModule::class])
    internal abstract fun whoIsOnCallFragment(): WhoIsOnCallFragment
}
