/*
 * Supplies DevicePolicyCoreModuleApi by passing the Application, AtlassianAnonymousTracking and
 * ExperimentsClient to DevicePolicyModule. get() resolves the three providers and calls the static
 * helper, which calls the module and checks the result. The compliance factory in this package
 * takes this binding as one of its inputs.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory implements Factory<DevicePolicyCoreModuleApi> {
  private final DevicePolicyModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory(DevicePolicyModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    // Arguments are resolved left to right: application, tracking, then experiments client.
    // Nothing is stored, so each call yields whatever the module builds this time.
    return provideDevicePolicyCoreModuleApi(module, applicationProvider.get(), anonymousTrackingProvider.get(), experimentsClientProvider.get());
  }

  public static DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory create(
      DevicePolicyModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory(module, applicationProvider, anonymousTrackingProvider, experimentsClientProvider);
  }

  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi(
      DevicePolicyModule instance, Application application,
      AtlassianAnonymousTracking anonymousTracking, ExperimentsClient experimentsClient) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi(application, anonymousTracking, experimentsClient));
  }
}
