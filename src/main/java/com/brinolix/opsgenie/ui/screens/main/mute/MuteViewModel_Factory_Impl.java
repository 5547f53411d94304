/*
 * Implements MuteViewModel.Factory by forwarding create to a MuteViewModel_Factory, so the
 * SavedStateHandle passed in is joined with the dependencies that come from providers.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MuteViewModel_Factory_Impl implements MuteViewModel.Factory {
  private final MuteViewModel_Factory delegateFactory;

  MuteViewModel_Factory_Impl(MuteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MuteViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<MuteViewModel.Factory> create(MuteViewModel_Factory delegateFactory) {
    // InstanceFactory holds this one adapter, so every get on the returned Provider yields the
    // same object. createFactoryProvider does the same with Dagger's internal Provider type.
    return InstanceFactory.create(new MuteViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MuteViewModel.Factory> createFactoryProvider(
      MuteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MuteViewModel_Factory_Impl(delegateFactory));
  }
}
