/*
 * Supplies PiPManager instances by drawing an Application and a DeviceManager from their providers
 * and passing both to ManagerModule.providePiPManager. get() is the path used through the Provider
 * interface. The static providePiPManager does the same work for callers that already hold the two
 * values, and create builds the factory from the module and providers.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;

import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.PiPManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePiPManagerFactory implements Factory<PiPManager> {
  private final ManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public ManagerModule_ProvidePiPManagerFactory(ManagerModule module,
      Provider<Application> applicationProvider, Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public PiPManager get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // DeviceManager provider on every call. The factory keeps no result, so each get() runs the
    // module method again.
    return providePiPManager(module, applicationProvider.get(), deviceManagerProvider.get());
  }

  public static ManagerModule_ProvidePiPManagerFactory create(ManagerModule module,
      Provider<Application> applicationProvider, Provider<DeviceManager> deviceManagerProvider) {
    return new ManagerModule_ProvidePiPManagerFactory(module, applicationProvider, deviceManagerProvider);
  }

  public static PiPManager providePiPManager(ManagerModule instance, Application application,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePiPManager(application, deviceManager));
  }
}
