/*
 * Fills two fields on an AlertDetailNotesFragment: the ViewModelFactory and a
 * DispatchingAndroidInjector<Object>. The dispatching injector holds dagger-android's class-keyed
 * factories, such as the add-note dialog entry bound by AlertDetailNotesSubModule_AddNoteFragment.
 * Both values come from providers held by this injector. The static inject methods let a component
 * set either field without building the injector.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlertDetailNotesFragment_MembersInjector implements MembersInjector<AlertDetailNotesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This provider yields the injector for child objects; the component decides which class keys it
   * holds.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AlertDetailNotesFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AlertDetailNotesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AlertDetailNotesFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(AlertDetailNotesFragment instance) {
    // The two writes touch separate fields, so neither depends on the other; each call draws fresh
    // values from both providers.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(AlertDetailNotesFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write; the fragment's field must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(AlertDetailNotesFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Same rule applies to this field.
    instance.androidInjector = androidInjector;
  }
}
