/*
 * Supplies the initial ExtraPropertiesState for the extra-properties dialog, derived from the
 * fragment by ExtraPropertiesModule.Companion.provideInitialState. get resolves the fragment,
 * delegates to that method and rejects a null result through checkNotNullFromProvides.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtraPropertiesModule_Companion_ProvideInitialStateFactory implements Factory<ExtraPropertiesState> {
  private final Provider<ExtraPropertiesDialogFragment> fragmentProvider;

  public ExtraPropertiesModule_Companion_ProvideInitialStateFactory(
      Provider<ExtraPropertiesDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExtraPropertiesState get() {
    // The state is not cached; each call recomputes it from the fragment as it is at that moment.
    return provideInitialState(fragmentProvider.get());
  }

  public static ExtraPropertiesModule_Companion_ProvideInitialStateFactory create(
      Provider<ExtraPropertiesDialogFragment> fragmentProvider) {
    return new ExtraPropertiesModule_Companion_ProvideInitialStateFactory(fragmentProvider);
  }

  public static ExtraPropertiesState provideInitialState(ExtraPropertiesDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ExtraPropertiesModule.Companion.provideInitialState(fragment));
  }
}
