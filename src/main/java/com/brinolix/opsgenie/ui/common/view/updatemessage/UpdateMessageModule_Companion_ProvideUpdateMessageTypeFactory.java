/*
 * Derives the UpdateMessageViewModel.UpdateMessageType from an UpdateMessageDialogFragment. get()
 * fetches the fragment from its provider and passes it to
 * UpdateMessageModule.Companion.provideUpdateMessageType. The static method serves callers that
 * already hold the fragment.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory implements Factory<UpdateMessageViewModel.UpdateMessageType> {
  private final Provider<UpdateMessageDialogFragment> fragmentProvider;

  public UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory(
      Provider<UpdateMessageDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UpdateMessageViewModel.UpdateMessageType get() {
    // Nothing is cached, so each get() reads the type from the fragment the provider returns at
    // that moment.
    return provideUpdateMessageType(fragmentProvider.get());
  }

  public static UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory create(
      Provider<UpdateMessageDialogFragment> fragmentProvider) {
    return new UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory(fragmentProvider);
  }

  public static UpdateMessageViewModel.UpdateMessageType provideUpdateMessageType(UpdateMessageDialogFragment fragment) {
    // A null type from the module method is turned into a NullPointerException here instead of
    // reaching the view model.
    return Preconditions.checkNotNullFromProvides(UpdateMessageModule.Companion.provideUpdateMessageType(fragment));
  }
}
