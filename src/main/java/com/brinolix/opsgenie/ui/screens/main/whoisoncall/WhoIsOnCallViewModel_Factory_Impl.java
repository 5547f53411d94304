/*
 * Adapts WhoIsOnCallViewModel_Factory to the view model's Factory interface: create hands its
 * SavedStateHandle to the delegate's get, and the static create methods wrap one adapter in an
 * InstanceFactory so injection sites receive a provider that returns that same adapter each time.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WhoIsOnCallViewModel_Factory_Impl implements WhoIsOnCallViewModel.Factory {
  private final WhoIsOnCallViewModel_Factory delegateFactory;

  WhoIsOnCallViewModel_Factory_Impl(WhoIsOnCallViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WhoIsOnCallViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<WhoIsOnCallViewModel.Factory> create(
      WhoIsOnCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WhoIsOnCallViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the static create, but typed as Dagger's internal Provider for callers that expect
   * that type.
   */
  public static dagger.internal.Provider<WhoIsOnCallViewModel.Factory> createFactoryProvider(
      WhoIsOnCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WhoIsOnCallViewModel_Factory_Impl(delegateFactory));
  }
}
