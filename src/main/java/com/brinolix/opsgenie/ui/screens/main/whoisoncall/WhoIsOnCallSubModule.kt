/*
 * Supplies the bindings available inside the fragment's subcomponent: the fragment's arguments,
 * the package manager from its context, and the fragment itself as the saved-state registry owner.
 * It also registers the view model's factory in a map keyed by WhoIsOnCallViewModel's class, and
 * declares a nested injector for the schedule page fragments.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class WhoIsOnCallSubModule {
    companion object {
        @Provides
        internal fun provideFragmentArgs(fragment: WhoIsOnCallFragment): Bundle? {
            return fragment.arguments
        }

        @Provides
        fun providePackageManager(fragment: WhoIsOnCallFragment): PackageManager = fragment.requireContext().packageManager

    }

    @Binds
    internal abstract fun bindSavedStateRegistryOwner(whoIsOnCallFragment: WhoIsOnCallFragment): SavedStateRegistryOwner

    @ViewModelKey(WhoIsOnCallViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindWhoIsOnCallViewModel(factory: WhoIsOnCallViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    /**
     * Nested under this fragment's subcomponent, so page fragments are reached through the
     * fragment's androidInjector.
     */
    @ContributesAndroidInjector
    internal abstract fun schedulesPageFragment(): OnCallSchedulesPageFragment

}
