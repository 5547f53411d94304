/*
 * Turns the module's bindsNetworkRequestTracker method into a Dagger Factory for
 * NetworkRequestTracker. create() captures the module and a provider of NetworkRequestTrackerImpl.
 * Each get() then pulls an implementation from that provider and passes it through the static
 * helper, which calls the module and checks the result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl;
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsNetworkRequestTrackerFactory implements Factory<NetworkRequestTracker> {
  private final AuthAndroidModule module;

  private final Provider<NetworkRequestTrackerImpl> implProvider;

  public AuthAndroidModule_BindsNetworkRequestTrackerFactory(AuthAndroidModule module,
      Provider<NetworkRequestTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkRequestTracker get() {
    // Nothing is cached here, so every call asks the provider again; whether the same tracker
    // comes back depends on how that provider is scoped.
    return bindsNetworkRequestTracker(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsNetworkRequestTrackerFactory create(AuthAndroidModule module,
      Provider<NetworkRequestTrackerImpl> implProvider) {
    return new AuthAndroidModule_BindsNetworkRequestTrackerFactory(module, implProvider);
  }

  public static NetworkRequestTracker bindsNetworkRequestTracker(AuthAndroidModule module,
      NetworkRequestTrackerImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.bindsNetworkRequestTracker(impl));
  }
}
