/*
 * Supplies the DataUsePolicyIdentifier. It resolves a JsmStatus and a LocalUserProvider and hands
 * both to the module's getDataUsePolicyIdentifier, and the result is checked for null before it is
 * returned.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.model.JsmStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory implements Factory<DataUsePolicyIdentifier> {
  private final AuthenticatedAtlassianIdentifiersModule module;

  /**
   * Resolved on each get(). Whether the same JsmStatus is reused across calls depends on how that
   * binding is scoped.
   */
  private final Provider<JsmStatus> jsmStatusProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  public AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory(
      AuthenticatedAtlassianIdentifiersModule module, Provider<JsmStatus> jsmStatusProvider,
      Provider<LocalUserProvider> localUserProvider) {
    this.module = module;
    this.jsmStatusProvider = jsmStatusProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public DataUsePolicyIdentifier get() {
    // Both providers are called on every request, JsmStatus first.
    return getDataUsePolicyIdentifier(module, jsmStatusProvider.get(), localUserProvider.get());
  }

  public static AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory create(
      AuthenticatedAtlassianIdentifiersModule module, Provider<JsmStatus> jsmStatusProvider,
      Provider<LocalUserProvider> localUserProvider) {
    return new AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory(module, jsmStatusProvider, localUserProvider);
  }

  public static DataUsePolicyIdentifier getDataUsePolicyIdentifier(
      AuthenticatedAtlassianIdentifiersModule instance, JsmStatus jsmStatus,
      LocalUserProvider localUserProvider) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so an
    // identifier from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.getDataUsePolicyIdentifier(jsmStatus, localUserProvider));
  }
}
