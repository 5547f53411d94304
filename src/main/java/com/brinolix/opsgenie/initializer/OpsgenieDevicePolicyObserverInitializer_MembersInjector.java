/*
 * Fills two fields of an existing OpsgenieDevicePolicyObserverInitializer: the device policy
 * observer and a coroutine scope. Each comes from its own provider. injectMembers sets the
 * observer first and the scope second. The static injectors write the fields directly, so those
 * fields must stay visible to this package.
 */
package com.brinolix.opsgenie.initializer;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.brinolix.opsgenie.device.OpsgenieDevicePolicyObserver;
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpsgenieDevicePolicyObserverInitializer_MembersInjector implements MembersInjector<OpsgenieDevicePolicyObserverInitializer> {
  private final Provider<OpsgenieDevicePolicyObserver> opsgenieDevicePolicyObserverProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public OpsgenieDevicePolicyObserverInitializer_MembersInjector(
      Provider<OpsgenieDevicePolicyObserver> opsgenieDevicePolicyObserverProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.opsgenieDevicePolicyObserverProvider = opsgenieDevicePolicyObserverProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<OpsgenieDevicePolicyObserverInitializer> create(
      Provider<OpsgenieDevicePolicyObserver> opsgenieDevicePolicyObserverProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new OpsgenieDevicePolicyObserverInitializer_MembersInjector(opsgenieDevicePolicyObserverProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(OpsgenieDevicePolicyObserverInitializer instance) {
    injectOpsgenieDevicePolicyObserver(instance, opsgenieDevicePolicyObserverProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectOpsgenieDevicePolicyObserver(
      OpsgenieDevicePolicyObserverInitializer instance,
      OpsgenieDevicePolicyObserver opsgenieDevicePolicyObserver) {
    instance.opsgenieDevicePolicyObserver = opsgenieDevicePolicyObserver;
  }

  /**
   * The GlobalLifecycleCoroutineScope qualifier ties this parameter to the qualified scope binding
   * rather than to any unqualified LifecycleCoroutineScope. Dropping it would change which scope
   * gets wired in.
   */
  @GlobalLifecycleCoroutineScope
  public static void injectCoroutineScope(OpsgenieDevicePolicyObserverInitializer instance,
      LifecycleCoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
