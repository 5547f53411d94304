/*
 * Creates OAuthLoginContractImpl from a Provider of AuthInternalApi.
 */
package com.atlassian.mobilekit.module.authentication.contract;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthLoginContractImpl_Factory implements Factory<OAuthLoginContractImpl> {
  private final Provider<AuthInternalApi> authInternalProvider;

  public OAuthLoginContractImpl_Factory(Provider<AuthInternalApi> authInternalProvider) {
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public OAuthLoginContractImpl get() {
    // The provider itself is passed on, not authInternalProvider.get(), so no AuthInternalApi is
    // obtained while the contract is built; the contract receives the provider and decides when to
    // call it.
    return newInstance(authInternalProvider);
  }

  public static OAuthLoginContractImpl_Factory create(Provider<AuthInternalApi> authInternalProvider) {
    return new OAuthLoginContractImpl_Factory(authInternalProvider);
  }

  public static OAuthLoginContractImpl newInstance(
      Provider<AuthInternalApi> authInternalProvider) {
    return new OAuthLoginContractImpl(authInternalProvider);
  }
}
