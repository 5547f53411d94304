/*
 * Builds the HelpCallToActionFactory binding. get() fetches a HelpState and a
 * DisableHelpCtaExperiment from their providers and passes both to
 * LibAuthModule.provideHelpCallToActionFactory through the static provideHelpCallToActionFactory
 * helper. create() and the constructor only store the module and the providers, so no dependency
 * is resolved until get() runs.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.help.HelpState;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideHelpCallToActionFactoryFactory implements Factory<HelpCallToActionFactory> {
  private final LibAuthModule module;

  private final Provider<HelpState> helpStateProvider;

  private final Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider;

  public LibAuthModule_ProvideHelpCallToActionFactoryFactory(LibAuthModule module,
      Provider<HelpState> helpStateProvider,
      Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    this.module = module;
    this.helpStateProvider = helpStateProvider;
    this.disableHelpCtaExperimentProvider = disableHelpCtaExperimentProvider;
  }

  @Override
  public HelpCallToActionFactory get() {
    // Arguments are fetched in parameter order, helpState first, so the help state provider runs
    // before the experiment provider on each call.
    return provideHelpCallToActionFactory(module, helpStateProvider.get(), disableHelpCtaExperimentProvider.get());
  }

  public static LibAuthModule_ProvideHelpCallToActionFactoryFactory create(LibAuthModule module,
      Provider<HelpState> helpStateProvider,
      Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    return new LibAuthModule_ProvideHelpCallToActionFactoryFactory(module, helpStateProvider, disableHelpCtaExperimentProvider);
  }

  public static HelpCallToActionFactory provideHelpCallToActionFactory(LibAuthModule instance,
      HelpState helpState, DisableHelpCtaExperiment disableHelpCtaExperiment) {
    // Static so it can be called with arguments that are already built; a null from the module
    // method raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCallToActionFactory(helpState, disableHelpCtaExperiment));
  }
}
