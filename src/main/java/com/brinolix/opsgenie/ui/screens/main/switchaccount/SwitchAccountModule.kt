/*
 * Wires the switch-account screen for Dagger. It generates an injector for the dialog fragment and
 * exposes SwitchAccountActivity as the SavedStateRegistryOwner. It also registers the view model's
 * assisted factory in a map keyed by SwitchAccountViewModel class. The starting state and extras
 * come from the companion providers.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SwitchAccountModule {

    @ContributesAndroidInjector
    abstract fun switchAccountDialogFragment(): SwitchAccountDialogFragment

    @Binds
    internal abstract fun bindSavedStateRegistryOwner(activity: SwitchAccountActivity): SavedStateRegistryOwner

    @Binds
    @IntoMap
    @ViewModelKey(SwitchAccountViewModel::class)
    abstract fun bindSwitchAccountViewModel(factory: SwitchAccountViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    companion object {

        @Provides
        internal fun provideInitialState() = SwitchAccountState()

        @Provides
        internal fun provideActivityExtras(activity: SwitchAccountActivity): Bundle? = null
    }
}
