/*
 * Adapts SwitchAccountViewModel_Factory to the SwitchAccountViewModel.Factory interface, so code
 * holding that interface can pass a SavedStateHandle and get a view model back. Both static
 * methods wrap a new adapter in an InstanceFactory, which hands back that same adapter object
 * every time.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SwitchAccountViewModel_Factory_Impl implements SwitchAccountViewModel.Factory {
  private final SwitchAccountViewModel_Factory delegateFactory;

  SwitchAccountViewModel_Factory_Impl(SwitchAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SwitchAccountViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  /**
   * The two creators differ only in the provider type they return, javax.inject or Dagger's own,
   * so either kind of binding can use this adapter.
   */
  public static Provider<SwitchAccountViewModel.Factory> create(
      SwitchAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SwitchAccountViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SwitchAccountViewModel.Factory> createFactoryProvider(
      SwitchAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SwitchAccountViewModel_Factory_Impl(delegateFactory));
  }
}
