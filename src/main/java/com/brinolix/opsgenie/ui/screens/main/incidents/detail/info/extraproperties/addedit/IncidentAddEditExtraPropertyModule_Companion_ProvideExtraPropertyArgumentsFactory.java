/*
 * Supplies the AddEditExtraPropertyArguments, a type nested in the add/edit fragment, by passing
 * the fragment from its provider to the module companion's provideExtraPropertyArguments. The
 * static method wraps the result in checkNotNullFromProvides, so missing arguments fail at once
 * with a NullPointerException rather than later in the code that reads them.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyModule_Companion_ProvideExtraPropertyArgumentsFactory implements Factory<IncidentAddEditExtraPropertyFragment.AddEditExtraPropertyArguments> {
  private final Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider;

  public IncidentAddEditExtraPropertyModule_Companion_ProvideExtraPropertyArgumentsFactory(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentAddEditExtraPropertyFragment.AddEditExtraPropertyArguments get() {
    // The fragment is fetched on every call, so the arguments come from whichever fragment the
    // provider returns at that moment.
    return provideExtraPropertyArguments(fragmentProvider.get());
  }

  public static IncidentAddEditExtraPropertyModule_Companion_ProvideExtraPropertyArgumentsFactory create(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    return new IncidentAddEditExtraPropertyModule_Companion_ProvideExtraPropertyArgumentsFactory(fragmentProvider);
  }

  public static IncidentAddEditExtraPropertyFragment.AddEditExtraPropertyArguments provideExtraPropertyArguments(
      IncidentAddEditExtraPropertyFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentAddEditExtraPropertyModule.Companion.provideExtraPropertyArguments(fragment));
  }
}
