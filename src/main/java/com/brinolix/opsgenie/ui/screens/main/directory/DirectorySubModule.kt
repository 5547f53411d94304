/*
 * Dagger bindings for the directory screen: DirectoryViewModel's assisted factory goes into the
 * ViewModel factory map, and the fragment itself serves as SavedStateRegistryOwner and source of
 * the arguments Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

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
abstract class DirectorySubModule {

    /**
     * Adds one map entry keyed by DirectoryViewModel::class.
     */
    @ViewModelKey(DirectoryViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindDirectoryViewModel(assistedViewModelFactory: DirectoryViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    @Binds
    abstract fun bindSavedStateRegistryOwner(directoryFragment: DirectoryFragment): SavedStateRegistryOwner

    companion object {
        @Provides
        fun provideFragmentArgs(fragment: DirectoryFragment): Bundle? {
            // Fragment.arguments is null when no arguments were set, hence the nullable return.
            return fragment.arguments
        }
    }
}
