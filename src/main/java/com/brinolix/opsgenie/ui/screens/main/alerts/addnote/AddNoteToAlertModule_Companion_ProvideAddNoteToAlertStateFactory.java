/*
 * Supplies the initial AddNoteToAlertState by calling the module's provideAddNoteToAlertState on
 * every get(). The factory holds no state, so create always returns one shared instance.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory implements Factory<AddNoteToAlertState> {
  @Override
  public AddNoteToAlertState get() {
    return provideAddNoteToAlertState();
  }

  public static AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNoteToAlertState provideAddNoteToAlertState() {
    return Preconditions.checkNotNullFromProvides(AddNoteToAlertModule.Companion.provideAddNoteToAlertState());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first call to create, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory INSTANCE = new AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory();
  }
}
