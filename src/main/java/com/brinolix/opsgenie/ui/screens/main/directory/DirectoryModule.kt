/*
 * Makes Dagger generate an injector for DirectoryFragment, whose subcomponent also includes
 * DirectorySubModule's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DirectoryModule {

    @ContributesAndroidInjector(
        modules = [
            DirectorySubModule::class
        ]
    )
    abstract fun directoryFragment(): DirectoryFragment

}
