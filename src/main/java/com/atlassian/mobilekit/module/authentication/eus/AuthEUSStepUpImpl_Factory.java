/*
 * Builds a new AuthEUSStepUpImpl on every get(), passing in the EUSConfig that the injected
 * provider returns at that moment.
 */
package com.atlassian.mobilekit.module.authentication.eus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthEUSStepUpImpl_Factory implements Factory<AuthEUSStepUpImpl> {
  private final Provider<EUSConfig> eusConfigProvider;

  public AuthEUSStepUpImpl_Factory(Provider<EUSConfig> eusConfigProvider) {
    this.eusConfigProvider = eusConfigProvider;
  }

  @Override
  public AuthEUSStepUpImpl get() {
    return newInstance(eusConfigProvider.get());
  }

  public static AuthEUSStepUpImpl_Factory create(Provider<EUSConfig> eusConfigProvider) {
    return new AuthEUSStepUpImpl_Factory(eusConfigProvider);
  }

  /**
   * Static entry point that constructs directly from a given EUSConfig, without going through the
   * provider.
   */
  public static AuthEUSStepUpImpl newInstance(EUSConfig eusConfig) {
    return new AuthEUSStepUpImpl(eusConfig);
  }
}
