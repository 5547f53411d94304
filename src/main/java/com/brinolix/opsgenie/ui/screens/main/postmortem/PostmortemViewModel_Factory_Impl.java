/*
 * Adapts PostmortemViewModel_Factory to the PostmortemViewModel.Factory interface:
 * create(SavedStateHandle) forwards to the delegate's get. The two static methods each wrap one
 * new adapter in an InstanceFactory, so Dagger returns that same adapter every time the provider
 * is queried.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PostmortemViewModel_Factory_Impl implements PostmortemViewModel.Factory {
  private final PostmortemViewModel_Factory delegateFactory;

  PostmortemViewModel_Factory_Impl(PostmortemViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostmortemViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<PostmortemViewModel.Factory> create(
      PostmortemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostmortemViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Works like the static create above, but returns Dagger's internal Provider type instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<PostmortemViewModel.Factory> createFactoryProvider(
      PostmortemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostmortemViewModel_Factory_Impl(delegateFactory));
  }
}
