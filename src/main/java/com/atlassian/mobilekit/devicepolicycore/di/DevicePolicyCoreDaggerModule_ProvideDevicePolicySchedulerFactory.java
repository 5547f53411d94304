/*
 * Assembles a DevicePolicyScheduler from the policy repository, coroutine dispatchers, the policy
 * data API, a MobileKitScheduler and a clock, all pulled from providers and handed to the module's
 * provideDevicePolicyScheduler. Its repository input is the type the repository factory in this
 * package produces. Its MobileKitScheduler input is the type the MobileKitScheduler factory here
 * produces. Providers stay unresolved until get, and each get resolves all five again and calls
 * the module again.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory implements Factory<DevicePolicyScheduler> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<AtlassianPolicyRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  /**
   * Kept as a Provider, so no MobileKitScheduler is obtained until get runs.
   */
  private final Provider<MobileKitScheduler> mobileKitSchedulerProvider;

  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.mobileKitSchedulerProvider = mobileKitSchedulerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DevicePolicyScheduler get() {
    // Resolution order is repository, dispatchers, data API, MobileKitScheduler, then clock. An
    // exception from any of them stops get before the module method runs.
    return provideDevicePolicyScheduler(module, repositoryProvider.get(), dispatcherProviderProvider.get(), devicePolicyDataApiProvider.get(), mobileKitSchedulerProvider.get(), clockProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<Clock> clockProvider) {
    // Records the five providers without resolving any of them.
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory(module, repositoryProvider, dispatcherProviderProvider, devicePolicyDataApiProvider, mobileKitSchedulerProvider, clockProvider);
  }

  public static DevicePolicyScheduler provideDevicePolicyScheduler(DevicePolicyCoreDaggerModule instance, AtlassianPolicyRepository repository, DispatcherProvider dispatcherProvider, DevicePolicyDataApi devicePolicyDataApi, MobileKitScheduler mobileKitScheduler, Clock clock) {
    // A null scheduler from the module throws NullPointerException here rather than reaching
    // callers of get.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyScheduler(repository, dispatcherProvider, devicePolicyDataApi, mobileKitScheduler, clock));
  }
}
