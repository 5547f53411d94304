/*
 * Supplies the starting AnnouncementsState by calling the module companion's provideInitialState
 * and rejecting a null result through checkNotNullFromProvides.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnouncementsModule_Companion_ProvideInitialStateFactory implements Factory<AnnouncementsState> {
  @Override
  public AnnouncementsState get() {
    return provideInitialState();
  }

  public static AnnouncementsModule_Companion_ProvideInitialStateFactory create() {
    // create returns one shared factory held in a lazily loaded holder class, since the factory
    // keeps no state; each get() still calls the companion method again.
    return InstanceHolder.INSTANCE;
  }

  public static AnnouncementsState provideInitialState() {
    return Preconditions.checkNotNullFromProvides(AnnouncementsModule.Companion.provideInitialState());
  }

  private static final class InstanceHolder {
    private static final AnnouncementsModule_Companion_ProvideInitialStateFactory INSTANCE = new AnnouncementsModule_Companion_ProvideInitialStateFactory();
  }
}
