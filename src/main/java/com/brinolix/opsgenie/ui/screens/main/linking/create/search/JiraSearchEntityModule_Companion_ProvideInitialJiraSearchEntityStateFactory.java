/*
 * Supplies the starting JiraSearchEntityState from
 * JiraSearchEntityModule.Companion.provideInitialJiraSearchEntityState. The factory takes no
 * inputs, so create hands back one shared factory instead of building a new one.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory implements Factory<JiraSearchEntityState> {
  @Override
  public JiraSearchEntityState get() {
    return provideInitialJiraSearchEntityState();
  }

  public static JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static JiraSearchEntityState provideInitialJiraSearchEntityState() {
    return Preconditions.checkNotNullFromProvides(JiraSearchEntityModule.Companion.provideInitialJiraSearchEntityState());
  }

  // The JVM initializes this holder class on the first read of INSTANCE, so the single factory is
  // built lazily and once, when create is first called.
  private static final class InstanceHolder {
    private static final JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory INSTANCE = new JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory();
  }
}
