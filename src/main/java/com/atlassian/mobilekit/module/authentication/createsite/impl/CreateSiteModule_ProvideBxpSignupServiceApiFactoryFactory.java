/*
 * Produces the nested BxpSignupServiceApi.Factory type by passing a BxpSignupServiceApiFactory
 * through the module's provide method. This Dagger factory's product is itself a factory type,
 * which is why its class name ends in FactoryFactory.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApi;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory implements Factory<BxpSignupServiceApi.Factory> {
  private final CreateSiteModule module;

  private final Provider<BxpSignupServiceApiFactory> implProvider;

  public CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory(CreateSiteModule module,
      Provider<BxpSignupServiceApiFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BxpSignupServiceApi.Factory get() {
    // implProvider is resolved at call time and the module's result is returned as is. Nothing is
    // cached here, so whether callers share one object depends on how implProvider is scoped.
    return provideBxpSignupServiceApiFactory(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory create(
      CreateSiteModule module, Provider<BxpSignupServiceApiFactory> implProvider) {
    return new CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory(module, implProvider);
  }

  public static BxpSignupServiceApi.Factory provideBxpSignupServiceApiFactory(
      CreateSiteModule instance, BxpSignupServiceApiFactory impl) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpSignupServiceApiFactory(impl));
  }
}
