/*
 * Fills an IncidentDetailTimelineFragment with a ViewModelFactory and a DispatchingAndroidInjector
 * over Object. injectMembers draws one value from each stored provider and passes it to the
 * matching static setter, which writes the fragment field directly. Providers are only stored at
 * construction and are first called during injection.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentDetailTimelineFragment_MembersInjector implements MembersInjector<IncidentDetailTimelineFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed over Object, so the injector can dispatch to any class whose AndroidInjector factory
   * appears in its map.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IncidentDetailTimelineFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<IncidentDetailTimelineFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IncidentDetailTimelineFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(IncidentDetailTimelineFragment instance) {
    // The order is fixed: the view model factory is assigned before the Android injector. Each
    // provider is asked once per call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(IncidentDetailTimelineFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IncidentDetailTimelineFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A direct field write, so androidInjector on the fragment cannot be private.
    instance.androidInjector = androidInjector;
  }
}
