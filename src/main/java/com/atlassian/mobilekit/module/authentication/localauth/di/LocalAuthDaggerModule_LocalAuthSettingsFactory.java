/*
 * Builds LocalAuthSettings from three inputs: the Android Context, the device policy API and a
 * dispatcher provider. The constructor only stores the providers. Each get() pulls a value from
 * every provider in argument order and passes them to the module's localAuthSettings(...), whose
 * result is null-checked before it is returned.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthDaggerModule_LocalAuthSettingsFactory implements Factory<LocalAuthSettings> {
  private final LocalAuthDaggerModule module;

  /**
   * Kept as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public LocalAuthDaggerModule_LocalAuthSettingsFactory(LocalAuthDaggerModule module,
      Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LocalAuthSettings get() {
    // Every provider is queried on each call. Whether the same Context or policy object comes back
    // depends on how those providers are bound, not on this class.
    return localAuthSettings(module, contextProvider.get(), devicePolicyApiProvider.get(), dispatcherProviderProvider.get());
  }

  public static LocalAuthDaggerModule_LocalAuthSettingsFactory create(LocalAuthDaggerModule module,
      Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new LocalAuthDaggerModule_LocalAuthSettingsFactory(module, contextProvider, devicePolicyApiProvider, dispatcherProviderProvider);
  }

  public static LocalAuthSettings localAuthSettings(LocalAuthDaggerModule instance, Context context,
      DevicePolicyApi devicePolicyApi, DispatcherProvider dispatcherProvider) {
    // A null from the module method turns into a NullPointerException here, after all three inputs
    // have already been resolved.
    return Preconditions.checkNotNullFromProvides(instance.localAuthSettings(context, devicePolicyApi, dispatcherProvider));
  }
}
