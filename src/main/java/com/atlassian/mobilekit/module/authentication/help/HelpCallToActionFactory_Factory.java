/*
 * Builds HelpCallToActionFactory objects for Dagger from four providers: HelpState, AuthConfig,
 * AuthAnalytics and DisableHelpCtaExperiment. create stores the providers. Each get pulls one
 * value from every provider and passes the four values to newInstance, which does nothing but call
 * the constructor in the same argument order. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package com.atlassian.mobilekit.module.authentication.help;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCallToActionFactory_Factory implements Factory<HelpCallToActionFactory> {
  private final Provider<HelpState> helpStateProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * The experiment object is supplied like the other dependencies. This class does not read it,
   * only forwards it to the constructor.
   */
  private final Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider;

  public HelpCallToActionFactory_Factory(Provider<HelpState> helpStateProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    this.helpStateProvider = helpStateProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.disableHelpCtaExperimentProvider = disableHelpCtaExperimentProvider;
  }

  @Override
  public HelpCallToActionFactory get() {
    // Nothing is cached, so each get returns a new HelpCallToActionFactory. All four providers are
    // called on every call, in the order their arguments appear in the constructor.
    return newInstance(helpStateProvider.get(), authConfigProvider.get(), authAnalyticsProvider.get(), disableHelpCtaExperimentProvider.get());
  }

  public static HelpCallToActionFactory_Factory create(Provider<HelpState> helpStateProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    return new HelpCallToActionFactory_Factory(helpStateProvider, authConfigProvider, authAnalyticsProvider, disableHelpCtaExperimentProvider);
  }

  /**
   * The argument order must match HelpCallToActionFactory's constructor exactly. Reordering either
   * one without the other would be a compile error, or, if two types happened to coincide, would
   * pass values into the wrong parameters.
   */
  public static HelpCallToActionFactory newInstance(HelpState helpState, AuthConfig authConfig,
      AuthAnalytics authAnalytics, DisableHelpCtaExperiment disableHelpCtaExperiment) {
    return new HelpCallToActionFactory(helpState, authConfig, authAnalytics, disableHelpCtaExperiment);
  }
}
