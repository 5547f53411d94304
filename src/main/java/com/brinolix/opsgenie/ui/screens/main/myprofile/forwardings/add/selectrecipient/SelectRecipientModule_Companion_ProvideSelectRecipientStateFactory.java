/*
 * Turns SelectRecipientArguments into the starting SelectRecipientState through
 * SelectRecipientModule.Companion.provideSelectRecipientState, so this factory's only input is the
 * arguments it is given.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory implements Factory<SelectRecipientState> {
  private final Provider<SelectRecipientArguments> selectRecipientArgumentsProvider;

  public SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory(
      Provider<SelectRecipientArguments> selectRecipientArgumentsProvider) {
    this.selectRecipientArgumentsProvider = selectRecipientArgumentsProvider;
  }

  /**
   * Resolves the arguments again on each call and calls the module method each time; this factory
   * keeps no state between calls.
   */
  @Override
  public SelectRecipientState get() {
    return provideSelectRecipientState(selectRecipientArgumentsProvider.get());
  }

  public static SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory create(
      Provider<SelectRecipientArguments> selectRecipientArgumentsProvider) {
    return new SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory(selectRecipientArgumentsProvider);
  }

  /**
   * A null result from the module method raises an exception here instead of producing a null
   * state.
   */
  public static SelectRecipientState provideSelectRecipientState(
      SelectRecipientArguments selectRecipientArguments) {
    return Preconditions.checkNotNullFromProvides(SelectRecipientModule.Companion.provideSelectRecipientState(selectRecipientArguments));
  }
}
