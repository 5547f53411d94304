/*
 * Supplies a ConsentHubServiceApi.Factory by taking a ConsentHubServiceApiFactory from its
 * provider and passing it to ConsentModule.provideConsentHubServiceApiFactory. The module and
 * provider are fixed at construction. Each get() asks the provider again and calls the module
 * method again, so nothing is cached here.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvideConsentHubServiceApiFactoryFactory implements Factory<ConsentHubServiceApi.Factory> {
  private final ConsentModule module;

  private final Provider<ConsentHubServiceApiFactory> factoryProvider;

  public ConsentModule_ProvideConsentHubServiceApiFactoryFactory(ConsentModule module,
      Provider<ConsentHubServiceApiFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConsentHubServiceApi.Factory get() {
    return provideConsentHubServiceApiFactory(module, factoryProvider.get());
  }

  public static ConsentModule_ProvideConsentHubServiceApiFactoryFactory create(ConsentModule module,
      Provider<ConsentHubServiceApiFactory> factoryProvider) {
    return new ConsentModule_ProvideConsentHubServiceApiFactoryFactory(module, factoryProvider);
  }

  public static ConsentHubServiceApi.Factory provideConsentHubServiceApiFactory(
      ConsentModule instance, ConsentHubServiceApiFactory factory) {
    // Dagger's checkNotNullFromProvides turns a null from the module method into a
    // NullPointerException, so dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentHubServiceApiFactory(factory));
  }
}
