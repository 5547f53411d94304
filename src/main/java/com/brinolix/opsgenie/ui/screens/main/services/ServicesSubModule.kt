/*
 * Supplies, inside the ServicesFragment subcomponent, the fragment's arguments, the fragment as
 * SavedStateRegistryOwner, and ServicesViewModel's factory keyed into a map of view-model
 * factories.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ServicesSubModule {

    @Module
    companion object {
        /**
         * Nullable because a fragment may have no arguments.
         */
        @Provides
        internal fun provideFragmentArgs(fragment: ServicesFragment): Bundle? = fragment.arguments
    }

    @Binds
    internal abstract fun bindSavedStateRegistryOwner(fragment: ServicesFragment): SavedStateRegistryOwner

    /**
     * The ViewModelKey entry lets a map-based factory look up ServicesViewModel.Factory by its
     * view-model class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ServicesViewModel::class)
    abstract fun bindServicesViewModel(factory: ServicesViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

}
