/*
 * Declares the Dagger Android subcomponent that injects MuteDialogFragment, using the bindings
 * from MuteSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.mute

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class MuteModule {

    @ContributesAndroidInjector(modules = [MuteSubModule::class])
    internal abstract fun muteDialogFragment(): MuteDialogFragment
}
