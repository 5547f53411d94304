/*
 * Sets the viewModelFactory field of a BaseLoginFragment from a provider of
 * SavedStateViewModelFactory. injectMembers fetches one factory per call and hands it to the
 * static setter.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public BaseLoginFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseLoginFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new BaseLoginFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    // One factory is fetched for each fragment that is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseLoginFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    // The setter takes the base type, so any subclass instance of BaseLoginFragment can be passed
    // here. The field has to stay non-private for this direct write to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
