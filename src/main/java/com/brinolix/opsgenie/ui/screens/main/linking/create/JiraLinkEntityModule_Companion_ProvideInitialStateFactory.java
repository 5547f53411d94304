/*
 * Supplies the starting JiraLinkEntityState by calling the module companion's no-argument
 * provideInitialState on each get; with no dependencies, one shared factory instance serves all
 * callers.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JiraLinkEntityModule_Companion_ProvideInitialStateFactory implements Factory<JiraLinkEntityState> {
  @Override
  public JiraLinkEntityState get() {
    return provideInitialState();
  }

  public static JiraLinkEntityModule_Companion_ProvideInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JiraLinkEntityState provideInitialState() {
    return Preconditions.checkNotNullFromProvides(JiraLinkEntityModule.Companion.provideInitialState());
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the single factory is
   * built lazily and thread-safely by class initialisation.
   */
  private static final class InstanceHolder {
    private static final JiraLinkEntityModule_Companion_ProvideInitialStateFactory INSTANCE = new JiraLinkEntityModule_Companion_ProvideInitialStateFactory();
  }
}
