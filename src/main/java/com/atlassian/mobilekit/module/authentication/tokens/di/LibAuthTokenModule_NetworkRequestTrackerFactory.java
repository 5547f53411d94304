/*
 * Exposes NetworkRequestTracker to the graph by pulling a NetworkRequestTrackerImpl from the given
 * provider and passing it through the module's binding method.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_NetworkRequestTrackerFactory implements Factory<NetworkRequestTracker> {
  private final Provider<NetworkRequestTrackerImpl> implProvider;

  public LibAuthTokenModule_NetworkRequestTrackerFactory(
      Provider<NetworkRequestTrackerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public NetworkRequestTracker get() {
    // Each call reads the impl provider again, so a new tracker is returned unless that provider
    // caches its result.
    return networkRequestTracker(implProvider.get());
  }

  public static LibAuthTokenModule_NetworkRequestTrackerFactory create(
      Provider<NetworkRequestTrackerImpl> implProvider) {
    return new LibAuthTokenModule_NetworkRequestTrackerFactory(implProvider);
  }

  public static NetworkRequestTracker networkRequestTracker(NetworkRequestTrackerImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // tracker never reaches injected code.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.networkRequestTracker(impl));
  }
}
