/*
 * Dagger module for the add-tags dialog. It exposes the fragment's tag type and its Geniebar
 * provider, and puts AddTagsViewModel into the ViewModel map under its class key. These provisions
 * need the AddTagsDialogFragment instance to be in the graph already.
 */
package com.brinolix.opsgenie.ui.common.view.addtags

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class AddTagsModule {

    companion object {

        @Provides
        fun provideAddTagsType(fragment: AddTagsDialogFragment): AddTagsViewModel.AddTagsType =
            fragment.addTagsType

        /**
         * Registers the fragment with GeniebarProviderRegistry and returns the registry's provider
         * under the DialogFragmentGeniebar qualifier.
         */
        @DialogFragmentGeniebar
        @Provides
        fun bindAddTagsFragmentAsGeniebarProvider(addTagsDialogFragment: AddTagsDialogFragment): GeniebarProvider =
            GeniebarProviderRegistry.registerGeniebarProvider(addTagsDialogFragment)
    }

    @Binds
    @IntoMap
    @ViewModelKey(AddTagsViewModel::class)
    abstract fun bindAddTagsViewModel(addTagsViewModel: AddTagsViewModel): ViewModel
}
