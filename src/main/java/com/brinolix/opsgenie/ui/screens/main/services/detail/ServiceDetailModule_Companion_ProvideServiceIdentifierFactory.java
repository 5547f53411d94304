/*
 * Supplies the ServiceIdentifier for a service-detail screen. It takes the fragment from its
 * provider and delegates to the companion provider method of ServiceDetailModule.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceDetailModule_Companion_ProvideServiceIdentifierFactory implements Factory<ServiceDetailFragment.ServiceIdentifier> {
  private final Provider<ServiceDetailFragment> fragmentProvider;

  public ServiceDetailModule_Companion_ProvideServiceIdentifierFactory(
      Provider<ServiceDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ServiceDetailFragment.ServiceIdentifier get() {
    return provideServiceIdentifier(fragmentProvider.get());
  }

  public static ServiceDetailModule_Companion_ProvideServiceIdentifierFactory create(
      Provider<ServiceDetailFragment> fragmentProvider) {
    return new ServiceDetailModule_Companion_ProvideServiceIdentifierFactory(fragmentProvider);
  }

  public static ServiceDetailFragment.ServiceIdentifier provideServiceIdentifier(
      ServiceDetailFragment fragment) {
    // A null result from the module method is rejected here with a NullPointerException, so
    // anything that depends on this factory never receives a null identifier.
    return Preconditions.checkNotNullFromProvides(ServiceDetailModule.Companion.provideServiceIdentifier(fragment));
  }
}
