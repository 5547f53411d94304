/*
 * Supplies EUSSiteSelectionDecorator objects to Dagger, each built around an AuthEUSStepUpApi that
 * a Provider hands over when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EUSSiteSelectionDecorator_Factory implements Factory<EUSSiteSelectionDecorator> {
  private final Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider;

  public EUSSiteSelectionDecorator_Factory(Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider) {
    this.authEUSStepUpApiProvider = authEUSStepUpApiProvider;
  }

  @Override
  public EUSSiteSelectionDecorator get() {
    // A new decorator is created on every call, with the API looked up again from the provider.
    return newInstance(authEUSStepUpApiProvider.get());
  }

  public static EUSSiteSelectionDecorator_Factory create(
      Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider) {
    return new EUSSiteSelectionDecorator_Factory(authEUSStepUpApiProvider);
  }

  /**
   * Builds the decorator straight from an API instance, skipping the Provider.
   */
  public static EUSSiteSelectionDecorator newInstance(AuthEUSStepUpApi authEUSStepUpApi) {
    return new EUSSiteSelectionDecorator(authEUSStepUpApi);
  }
}
