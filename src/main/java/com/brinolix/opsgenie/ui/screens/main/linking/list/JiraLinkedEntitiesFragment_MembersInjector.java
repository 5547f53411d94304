/*
 * Fills the two injectable fields of a JiraLinkedEntitiesFragment. injectMembers takes one value
 * from each provider and assigns it through a static setter that writes the fragment field
 * directly: first the view-model factory, then the dispatching injector.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraLinkedEntitiesFragment_MembersInjector implements MembersInjector<JiraLinkedEntitiesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  // A DispatchingAndroidInjector finds the injector for an object by that object's class in its
  // map of AndroidInjector.Factory bindings. JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment
  // and JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment contribute entries to such a map.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public JiraLinkedEntitiesFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<JiraLinkedEntitiesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new JiraLinkedEntitiesFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(JiraLinkedEntitiesFragment instance) {
    // If the second provider throws, viewModelFactory is already set while androidInjector is not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(JiraLinkedEntitiesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(JiraLinkedEntitiesFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
