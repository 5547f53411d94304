/*
 * Implements IccSetupViewModel.Factory by forwarding each SavedStateHandle to
 * IccSetupViewModel_Factory.get, so callers supply only the saved state.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IccSetupViewModel_Factory_Impl implements IccSetupViewModel.Factory {
  private final IccSetupViewModel_Factory delegateFactory;

  IccSetupViewModel_Factory_Impl(IccSetupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IccSetupViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  /**
   * Both static methods wrap one new Impl in an InstanceFactory, whose get() returns that same
   * instance every time. They differ only in the Provider type they return.
   */
  public static Provider<IccSetupViewModel.Factory> create(IccSetupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IccSetupViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IccSetupViewModel.Factory> createFactoryProvider(
      IccSetupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IccSetupViewModel_Factory_Impl(delegateFactory));
  }
}
