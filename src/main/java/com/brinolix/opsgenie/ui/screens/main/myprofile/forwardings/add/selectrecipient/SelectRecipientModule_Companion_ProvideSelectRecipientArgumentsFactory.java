/*
 * Derives SelectRecipientArguments from a SelectRecipientDialogFragment by passing it to
 * SelectRecipientModule.Companion.provideSelectRecipientArguments. SelectRecipientArguments is the
 * input that the state and view-model factories in this package take.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory implements Factory<SelectRecipientArguments> {
  private final Provider<SelectRecipientDialogFragment> fragmentProvider;

  public SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory(
      Provider<SelectRecipientDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Reads the fragment from its provider on every call rather than caching it.
   */
  @Override
  public SelectRecipientArguments get() {
    return provideSelectRecipientArguments(fragmentProvider.get());
  }

  public static SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory create(
      Provider<SelectRecipientDialogFragment> fragmentProvider) {
    return new SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory(fragmentProvider);
  }

  /**
   * Throws rather than returning null if the module method yields null.
   */
  public static SelectRecipientArguments provideSelectRecipientArguments(
      SelectRecipientDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(SelectRecipientModule.Companion.provideSelectRecipientArguments(fragment));
  }
}
