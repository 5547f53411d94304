/*
 * Builds ShowSessionTimeoutScreenImpl for Dagger from three providers: a coroutine dispatcher, the
 * intent maker for the session-timeout screen, and the activity tracker. get() resolves them at
 * call time in that order and passes them to newInstance, so each get() yields a new object.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShowSessionTimeoutScreenImpl_Factory implements Factory<ShowSessionTimeoutScreenImpl> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Requested by its interface type, so the binding for MakeSessionTimeoutScreenIntent decides
   * which implementation builds the intent.
   */
  private final Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider;

  /**
   * The same ActivityTrackerApi type is also required by
   * ShowSessionTimeoutScreenFromLifecycleImpl_Factory. Whether the two share one tracker depends
   * on the provider's scope.
   */
  private final Provider<ActivityTrackerApi> activityTrackerApiProvider;

  public ShowSessionTimeoutScreenImpl_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider,
      Provider<ActivityTrackerApi> activityTrackerApiProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.makeSessionTimeoutScreenIntentProvider = makeSessionTimeoutScreenIntentProvider;
    this.activityTrackerApiProvider = activityTrackerApiProvider;
  }

  @Override
  public ShowSessionTimeoutScreenImpl get() {
    return newInstance(mainDispatcherProvider.get(), makeSessionTimeoutScreenIntentProvider.get(), activityTrackerApiProvider.get());
  }

  public static ShowSessionTimeoutScreenImpl_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider,
      Provider<ActivityTrackerApi> activityTrackerApiProvider) {
    return new ShowSessionTimeoutScreenImpl_Factory(mainDispatcherProvider, makeSessionTimeoutScreenIntentProvider, activityTrackerApiProvider);
  }

  /**
   * Parameter order is dispatcher, intent maker, then tracker, matching the constructor and the
   * order in which get() resolves the providers.
   */
  public static ShowSessionTimeoutScreenImpl newInstance(CoroutineDispatcher mainDispatcher,
      MakeSessionTimeoutScreenIntent makeSessionTimeoutScreenIntent,
      ActivityTrackerApi activityTrackerApi) {
    return new ShowSessionTimeoutScreenImpl(mainDispatcher, makeSessionTimeoutScreenIntent, activityTrackerApi);
  }
}
