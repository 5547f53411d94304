/*
 * Supplies AuthenticatedRetrofitFactory by passing an AuthenticatedComponent.Factory to
 * AuthenticatedElevationModule. The dependency is a factory for a Dagger component, not a built
 * component, so creating the authenticated graph is left to whatever the module returns. get()
 * fetches that component factory and sends it through the static helper, which checks the module's
 * result for null.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.component.AuthenticatedComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory implements Factory<AuthenticatedRetrofitFactory> {
  private final AuthenticatedElevationModule module;

  /**
   * This field holds a provider of the component factory, so the component factory itself is only
   * obtained when get() runs.
   */
  private final Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider;

  public AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory(
      AuthenticatedElevationModule module,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider) {
    this.module = module;
    this.authenticatedComponentFactoryProvider = authenticatedComponentFactoryProvider;
  }

  @Override
  public AuthenticatedRetrofitFactory get() {
    // Each call fetches the component factory again and asks the module for a new
    // AuthenticatedRetrofitFactory. Nothing is kept between calls.
    return provideAuthenticatedRetrofitCreator(module, authenticatedComponentFactoryProvider.get());
  }

  public static AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory create(
      AuthenticatedElevationModule module,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider) {
    return new AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory(module, authenticatedComponentFactoryProvider);
  }

  public static AuthenticatedRetrofitFactory provideAuthenticatedRetrofitCreator(
      AuthenticatedElevationModule instance,
      AuthenticatedComponent.Factory authenticatedComponentFactory) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRetrofitCreator(authenticatedComponentFactory));
  }
}
