/*
 * Adapts ExpandScopesImpl_Factory to the ExpandScopesImpl.Factory interface, so that code holding
 * that interface can call create with an account updater and receive a new ExpandScopesImpl. Both
 * static methods wrap a single adapter in an InstanceFactory, so every get on the returned
 * provider yields that same adapter.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExpandScopesImpl_Factory_Impl implements ExpandScopesImpl.Factory {
  private final ExpandScopesImpl_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter only through the static
   * methods.
   */
  ExpandScopesImpl_Factory_Impl(ExpandScopesImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpandScopesImpl create(UpdateTokensForSignedInAccount updateTokensForSignedInAccount) {
    return delegateFactory.get(updateTokensForSignedInAccount);
  }

  public static Provider<ExpandScopesImpl.Factory> create(ExpandScopesImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ExpandScopesImpl_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create and differs only in returning the dagger.internal.Provider type
   * instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<ExpandScopesImpl.Factory> createFactoryProvider(
      ExpandScopesImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ExpandScopesImpl_Factory_Impl(delegateFactory));
  }
}
