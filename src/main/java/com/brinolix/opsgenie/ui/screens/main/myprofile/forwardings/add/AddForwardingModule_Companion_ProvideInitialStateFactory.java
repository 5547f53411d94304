/*
 * Supplies the starting AddForwardingState from AddForwardingModule.Companion.provideInitialState,
 * with no dependencies of its own.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddForwardingModule_Companion_ProvideInitialStateFactory implements Factory<AddForwardingState> {
  @Override
  public AddForwardingState get() {
    return provideInitialState();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first touched; sharing it is
   * harmless because the factory holds no state.
   */
  public static AddForwardingModule_Companion_ProvideInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddForwardingState provideInitialState() {
    return Preconditions.checkNotNullFromProvides(AddForwardingModule.Companion.provideInitialState());
  }

  private static final class InstanceHolder {
    private static final AddForwardingModule_Companion_ProvideInitialStateFactory INSTANCE = new AddForwardingModule_Companion_ProvideInitialStateFactory();
  }
}
