/*
 * Wires the update-message dialog into Dagger. The view model is added to the ViewModel map under
 * its class key. It is built from the message type, read from the injected dialog fragment, and
 * from a default starting state. The same fragment, after registration with the registry, serves
 * as the dialog's geniebar provider.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage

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
abstract class UpdateMessageModule {

  @Binds
  @IntoMap
  @ViewModelKey(UpdateMessageViewModel::class)
  abstract fun bindUpdateMessageViewModel(updateMessageViewModel: UpdateMessageViewModel): ViewModel

  @Module
  companion object {

    @Provides
    fun provideUpdateMessageType(fragment: UpdateMessageDialogFragment): UpdateMessageViewModel.UpdateMessageType =
      fragment.updateMessageType

    @Provides
    fun provideUpdateMessageInitialState(): UpdateMessageState = UpdateMessageState()

    /**
     * This is unscoped, so each injection of this qualified provider registers the fragment again.
     */
    @DialogFragmentGeniebar
    @Provides
    fun bindUpdateMessageFragmentAsGeniebarProvider(fragment: UpdateMessageDialogFragment): GeniebarProvider =
      GeniebarProviderRegistry.registerGeniebarProvider(fragment)
  }
}
