/*
 * Injects two fields into the Jira link fragment: a view-model factory and a dispatching Android
 * injector. injectMembers resolves each provider and assigns the results in a fixed order,
 * view-model factory first. Each value goes through its own static setter, which writes the field
 * directly.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JiraLinkEntityFragment_MembersInjector implements MembersInjector<JiraLinkEntityFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public JiraLinkEntityFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<JiraLinkEntityFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new JiraLinkEntityFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(JiraLinkEntityFragment instance) {
    // Both providers are resolved on every call; if the first get throws, the androidInjector
    // field is left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(JiraLinkEntityFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns only the androidInjector field and leaves the view-model factory untouched, so callers
   * who use the static setters directly must call both.
   */
  public static void injectAndroidInjector(JiraLinkEntityFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
