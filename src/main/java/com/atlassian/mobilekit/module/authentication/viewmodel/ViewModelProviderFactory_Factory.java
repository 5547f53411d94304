/*
 * Supplies ViewModelProviderFactory instances for Dagger from a provider of a map that links
 * classes to providers of ViewModel objects. get() fetches the map and passes it to newInstance.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProviderFactory_Factory implements Factory<ViewModelProviderFactory> {
  private final Provider<Map<Class<?>, Provider<ViewModel>>> providersProvider;

  public ViewModelProviderFactory_Factory(
      Provider<Map<Class<?>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return newInstance(providersProvider.get());
  }

  public static ViewModelProviderFactory_Factory create(
      Provider<Map<Class<?>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelProviderFactory_Factory(providersProvider);
  }

  public static ViewModelProviderFactory newInstance(
      Map<Class<?>, Provider<ViewModel>> providers) {
    // The raw Map cast drops the type arguments at compile time only; the same map object is
    // handed to the constructor.
    return new ViewModelProviderFactory((Map) providers);
  }
}
