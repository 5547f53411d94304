/*
 * Supplies the bindings for the MuteDialogFragment subcomponent: the fragment's arguments, its
 * Geniebar provider registration, the assisted factory for MuteViewModel, and the fragment as
 * saved-state owner.
 */
package com.brinolix.opsgenie.ui.screens.main.mute

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class MuteSubModule {

    companion object {

        /**
         * The arguments may be null, so the binding is nullable; when the fragment comes from
         * newInstance, they carry INITIAL_DURATION.
         */
        @Provides
        internal fun provideFragmentExtras(fragment: MuteDialogFragment): Bundle? {
            return fragment.arguments
        }

        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: MuteDialogFragment): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }

    /**
     * Adds MuteViewModel.Factory to a multibound map keyed by the MuteViewModel class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MuteViewModel::class)
    internal abstract fun bindMuteViewModel(factory: MuteViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    @Binds
    internal abstract fun bindSavedStateRegistryOwner(muteDialogFragment: MuteDialogFragment): SavedStateRegistryOwner
}
