/*
 * Sets the view-model factory on a ForwardingsPageFragment: injectMembers takes one
 * ViewModelFactory from the stored provider and hands it to the static setter, which writes the
 * fragment's field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardingsPageFragment_MembersInjector implements MembersInjector<ForwardingsPageFragment> {
  /**
   * Asked once per injectMembers call, so each injected fragment gets whatever the binding yields
   * at that moment.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForwardingsPageFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForwardingsPageFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ForwardingsPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForwardingsPageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForwardingsPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
