/*
 * Supplies the set of eval-trigger listeners to Dagger by handing the set of event owners to the
 * module's provideAllEvalTriggerListeners method. Each get() resolves the owner set from its
 * provider and then goes through the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory implements Factory<Set<EvalTriggerListener>> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Set<EventOwner>> eventOwnersProvider;

  public DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory(
      DeviceComplianceDaggerModule module, Provider<Set<EventOwner>> eventOwnersProvider) {
    this.module = module;
    this.eventOwnersProvider = eventOwnersProvider;
  }

  @Override
  public Set<EvalTriggerListener> get() {
    // The owner set is fetched here at call time, not in the constructor, so building this factory
    // never forces the owners to be created.
    return provideAllEvalTriggerListeners(module, eventOwnersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory create(
      DeviceComplianceDaggerModule module, Provider<Set<EventOwner>> eventOwnersProvider) {
    return new DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory(module, eventOwnersProvider);
  }

  public static Set<EvalTriggerListener> provideAllEvalTriggerListeners(
      DeviceComplianceDaggerModule module, Set<EventOwner> eventOwners) {
    return Preconditions.checkNotNullFromProvides(module.provideAllEvalTriggerListeners(eventOwners));
  }
}
