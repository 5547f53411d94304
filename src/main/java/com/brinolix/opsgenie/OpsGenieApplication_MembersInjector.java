/*
 * Dagger members injector for the application class. It holds one Provider per injected field, and
 * injectMembers assigns each field on the instance it is given. Four fields receive Lazy wrappers
 * made with DoubleCheck.lazy, so their objects are created on the first get() and reused after
 * that. The device manager and the worker factory are taken from their providers right away. Each
 * static inject method sets a single field and can also be called on its own.
 */
package com.brinolix.opsgenie;

import androidx.work.WorkerFactory;

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OpsGenieApplication_MembersInjector implements MembersInjector<OpsGenieApplication> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<WorkerFactory> workerFactoryProvider;

  private final Provider<AppLockProvider> appLockProviderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public OpsGenieApplication_MembersInjector(
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<WorkerFactory> workerFactoryProvider,
      Provider<AppLockProvider> appLockProviderProvider) {
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.opsgenieDevicePolicyManagerProvider = opsgenieDevicePolicyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.appLockProviderProvider = appLockProviderProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<OpsGenieApplication> create(
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<WorkerFactory> workerFactoryProvider,
      Provider<AppLockProvider> appLockProviderProvider) {
    return new OpsGenieApplication_MembersInjector(authenticationStoreProvider, authenticationDelegateProvider, opsgenieDevicePolicyManagerProvider, deviceManagerProvider, workerFactoryProvider, appLockProviderProvider);
  }

  @Override
  public void injectMembers(OpsGenieApplication instance) {
    // DoubleCheck.lazy wraps the provider, so the store is built on the first get() and the same
    // object is returned after that.
    injectAuthenticationStore(instance, DoubleCheck.lazy(authenticationStoreProvider));
    injectAuthenticationDelegate(instance, DoubleCheck.lazy(authenticationDelegateProvider));
    injectOpsgenieDevicePolicyManager(instance, DoubleCheck.lazy(opsgenieDevicePolicyManagerProvider));
    // Eager: get() is called now, so the device manager is built during injection rather than on
    // first use.
    injectDeviceManager(instance, deviceManagerProvider.get());
    // Also eager, so the worker factory is already set on the instance when injection returns.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAppLockProvider(instance, DoubleCheck.lazy(appLockProviderProvider));
  }

  /**
   * Assigns the field directly, so the field cannot be private on the application class.
   */
  public static void injectAuthenticationStore(OpsGenieApplication instance,
      Lazy<AuthenticationStore> authenticationStore) {
    instance.authenticationStore = authenticationStore;
  }

  public static void injectAuthenticationDelegate(OpsGenieApplication instance,
      Lazy<AuthenticationDelegate> authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectOpsgenieDevicePolicyManager(OpsGenieApplication instance,
      Lazy<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManager) {
    instance.opsgenieDevicePolicyManager = opsgenieDevicePolicyManager;
  }

  public static void injectDeviceManager(OpsGenieApplication instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectWorkerFactory(OpsGenieApplication instance,
      WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectAppLockProvider(OpsGenieApplication instance,
      Lazy<AppLockProvider> appLockProvider) {
    instance.appLockProvider = appLockProvider;
  }
}
