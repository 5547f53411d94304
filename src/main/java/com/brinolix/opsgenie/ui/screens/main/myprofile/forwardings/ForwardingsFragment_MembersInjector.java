/*
 * Completes a ForwardingsFragment after it is constructed by writing four fields: an error logger,
 * a view model factory, a DispatchingAndroidInjector<Object> and the profile analytics tracker.
 * injectMembers reads each stored provider once per call and routes the value through a matching
 * static setter. Each setter assigns the fragment's field directly, so those fields must be
 * visible in this package. create and the constructor only store the providers and resolve
 * nothing.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForwardingsFragment_MembersInjector implements MembersInjector<ForwardingsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the dagger.android dispatcher that looks up per-class injector factories, such as the
   * ones the ForwardingsModule classes in this package add to a map keyed by fragment class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  public ForwardingsFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
  }

  public static MembersInjector<ForwardingsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider) {
    return new ForwardingsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider, myProfileAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ForwardingsFragment instance) {
    // Fields are set in a fixed order, logger first and tracker last. If a provider throws, the
    // earlier fields stay set and the later ones are left untouched.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMyProfileAnalyticsTracker(instance, myProfileAnalyticsTrackerProvider.get());
  }

  public static void injectErrorEventLogger(ForwardingsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ForwardingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called alone to replace only the dispatcher without touching the other three fields.
   */
  public static void injectAndroidInjector(ForwardingsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectMyProfileAnalyticsTracker(ForwardingsFragment instance,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker) {
    instance.myProfileAnalyticsTracker = myProfileAnalyticsTracker;
  }
}
