/*
 * Supplies HelpState for Dagger by taking a PreferenceHelpState from its provider and passing it
 * through HelpModule.provideHelpState. Code that depends on HelpState gets whatever that module
 * method returns for the preference-based implementation.
 */
package com.atlassian.mobilekit.module.authentication.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpStateFactory implements Factory<HelpState> {
  private final HelpModule module;

  private final Provider<PreferenceHelpState> implProvider;

  public HelpModule_ProvideHelpStateFactory(HelpModule module,
      Provider<PreferenceHelpState> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HelpState get() {
    // The PreferenceHelpState is fetched from its provider on every get, before the module method
    // runs.
    return provideHelpState(module, implProvider.get());
  }

  public static HelpModule_ProvideHelpStateFactory create(HelpModule module,
      Provider<PreferenceHelpState> implProvider) {
    return new HelpModule_ProvideHelpStateFactory(module, implProvider);
  }

  public static HelpState provideHelpState(HelpModule instance, PreferenceHelpState impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null HelpState never
    // reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpState(impl));
  }
}
