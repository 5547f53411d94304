/*
 * Injects three fields of IccSetupActivity: an analytics tracker, a SavedStateViewModelFactory and
 * a DispatchingAndroidInjector. injectMembers queries each provider once per call and writes the
 * value straight into the activity's field. The static setters do the same for a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IccSetupActivity_MembersInjector implements MembersInjector<IccSetupActivity> {
  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IccSetupActivity_MembersInjector(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<IccSetupActivity> create(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IccSetupActivity_MembersInjector(iccSetupAnalyticTrackerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(IccSetupActivity instance) {
    // The fields are set in declaration order. None of the setters depends on another, but a
    // provider that throws leaves the later fields unset.
    injectIccSetupAnalyticTracker(instance, iccSetupAnalyticTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectIccSetupAnalyticTracker(IccSetupActivity instance,
      IccSetupAnalyticTracker iccSetupAnalyticTracker) {
    instance.iccSetupAnalyticTracker = iccSetupAnalyticTracker;
  }

  public static void injectViewModelFactory(IccSetupActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IccSetupActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This is a direct field write with no null check, like the other two setters.
    instance.androidInjector = androidInjector;
  }
}
