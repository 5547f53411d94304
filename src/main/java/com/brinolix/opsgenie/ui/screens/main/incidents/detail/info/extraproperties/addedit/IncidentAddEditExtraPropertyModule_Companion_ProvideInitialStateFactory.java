/*
 * Supplies the starting IncidentAddEditExtraPropertyState for the add/edit screen. The list
 * screen's initial-state factory needs no input and is one shared instance, but this one depends
 * on the fragment. get() fetches the fragment from its provider and passes it to the module
 * companion, and checkNotNullFromProvides rejects a null result. Each create() call makes a new
 * factory.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyModule_Companion_ProvideInitialStateFactory implements Factory<IncidentAddEditExtraPropertyState> {
  private final Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider;

  public IncidentAddEditExtraPropertyModule_Companion_ProvideInitialStateFactory(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentAddEditExtraPropertyState get() {
    return provideInitialState(fragmentProvider.get());
  }

  public static IncidentAddEditExtraPropertyModule_Companion_ProvideInitialStateFactory create(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    return new IncidentAddEditExtraPropertyModule_Companion_ProvideInitialStateFactory(fragmentProvider);
  }

  public static IncidentAddEditExtraPropertyState provideInitialState(
      IncidentAddEditExtraPropertyFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentAddEditExtraPropertyModule.Companion.provideInitialState(fragment));
  }
}
