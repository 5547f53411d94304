/*
 * Derives the starting SelectServiceState from the SelectServiceDialogFragment by delegating to
 * SelectServiceModule.Companion.provideInitialState. get fetches the fragment from its Provider on
 * each call and passes it to the static method.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectServiceModule_Companion_ProvideInitialStateFactory implements Factory<SelectServiceState> {
  private final Provider<SelectServiceDialogFragment> fragmentProvider;

  public SelectServiceModule_Companion_ProvideInitialStateFactory(
      Provider<SelectServiceDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectServiceState get() {
    return provideInitialState(fragmentProvider.get());
  }

  public static SelectServiceModule_Companion_ProvideInitialStateFactory create(
      Provider<SelectServiceDialogFragment> fragmentProvider) {
    return new SelectServiceModule_Companion_ProvideInitialStateFactory(fragmentProvider);
  }

  public static SelectServiceState provideInitialState(
      SelectServiceDialogFragment fragment) {
    // A null state from the module fails here with NullPointerException instead of being passed on
    // to callers.
    return Preconditions.checkNotNullFromProvides(SelectServiceModule.Companion.provideInitialState(fragment));
  }
}
