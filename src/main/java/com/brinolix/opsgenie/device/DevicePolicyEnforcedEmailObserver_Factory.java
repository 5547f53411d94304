/*
 * Builds DevicePolicyEnforcedEmailObserver for dependency injection from five dependencies: the
 * device policy manager, the account provider, the authentication store and delegate, and the
 * resource provider. The constructor and create only keep the five providers, and nothing is
 * resolved until get() runs. get() then resolves each provider in field order and passes the
 * results to newInstance, which calls the observer's constructor with the same argument order.
 * Each get() call produces a separate observer.
 */
package com.brinolix.opsgenie.device;

import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePolicyEnforcedEmailObserver_Factory implements Factory<DevicePolicyEnforcedEmailObserver> {
  private final Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider;

  /**
   * The field named accountProvider is itself a Provider of AccountProvider, so get() calls
   * accountProvider.get() to obtain the AccountProvider instance.
   */
  private final Provider<AccountProvider> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DevicePolicyEnforcedEmailObserver_Factory(
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.opsgenieDevicePolicyManagerProvider = opsgenieDevicePolicyManagerProvider;
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DevicePolicyEnforcedEmailObserver get() {
    // Java evaluates the five provider calls left to right, so if one of them throws, the build
    // stops before the later ones are asked.
    return newInstance(opsgenieDevicePolicyManagerProvider.get(), accountProvider.get(), authenticationStoreProvider.get(), authenticationDelegateProvider.get(), resourceProvider.get());
  }

  public static DevicePolicyEnforcedEmailObserver_Factory create(
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DevicePolicyEnforcedEmailObserver_Factory(opsgenieDevicePolicyManagerProvider, accountProvider, authenticationStoreProvider, authenticationDelegateProvider, resourceProvider);
  }

  /**
   * Constructs the observer from dependencies that are already resolved, without touching any
   * provider; the parameter order matches the observer's constructor.
   */
  public static DevicePolicyEnforcedEmailObserver newInstance(
      OpsgenieDevicePolicyManager opsgenieDevicePolicyManager, AccountProvider accountProvider,
      AuthenticationStore authenticationStore, AuthenticationDelegate authenticationDelegate,
      ResourceProvider resourceProvider) {
    return new DevicePolicyEnforcedEmailObserver(opsgenieDevicePolicyManager, accountProvider, authenticationStore, authenticationDelegate, resourceProvider);
  }
}
