/*
 * Supplies the starting UpdateMessageState by calling the module's no-argument
 * provideUpdateMessageInitialState and rejecting a null result. The factory has no fields, so
 * create() returns one shared instance.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory implements Factory<UpdateMessageState> {
  @Override
  public UpdateMessageState get() {
    // The module method runs on every get(); this factory keeps no state between calls.
    return provideUpdateMessageInitialState();
  }

  public static UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateMessageState provideUpdateMessageInitialState() {
    return Preconditions.checkNotNullFromProvides(UpdateMessageModule.Companion.provideUpdateMessageInitialState());
  }

  /**
   * The holder class is initialized only on first access, so the JVM creates INSTANCE lazily and
   * exactly once, even when several threads call create().
   */
  private static final class InstanceHolder {
    private static final UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory INSTANCE = new UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory();
  }
}
