/*
 * Exposes the GetConsentFormConfiguration binding by taking a GetConsentFormConfigurationImpl from
 * its provider and letting ConsentModule.provideGetConsentFormConfiguration return it under the
 * interface type. The module method receives an instance that is already built, so how that
 * instance is made rests with implProvider.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvideGetConsentFormConfigurationFactory implements Factory<GetConsentFormConfiguration> {
  private final ConsentModule module;

  private final Provider<GetConsentFormConfigurationImpl> implProvider;

  public ConsentModule_ProvideGetConsentFormConfigurationFactory(ConsentModule module,
      Provider<GetConsentFormConfigurationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetConsentFormConfiguration get() {
    // implProvider.get() runs on every call; whether the same impl comes back depends on how that
    // provider is scoped.
    return provideGetConsentFormConfiguration(module, implProvider.get());
  }

  public static ConsentModule_ProvideGetConsentFormConfigurationFactory create(
      ConsentModule module, Provider<GetConsentFormConfigurationImpl> implProvider) {
    return new ConsentModule_ProvideGetConsentFormConfigurationFactory(module, implProvider);
  }

  public static GetConsentFormConfiguration provideGetConsentFormConfiguration(
      ConsentModule instance, GetConsentFormConfigurationImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetConsentFormConfiguration(impl));
  }
}
