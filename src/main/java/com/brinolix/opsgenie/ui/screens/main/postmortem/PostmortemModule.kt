/*
 * Declares a Dagger module that generates a PostmortemScope-scoped injector for
 * PostmortemFragment, installing PostmortemSubModule's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PostmortemModule {
    @PostmortemScope
    @ContributesAndroidInjector(
        modules = [
            PostmortemSubModule::class
        ]
    )
    abstract fun postmortemFragment(): PostmortemFragment
}
