/*
 * Produces ShowSessionTimeoutScreenFromLifecycleImpl for Dagger from an activity tracker and the
 * show-screen-for-next-account action. get() resolves both providers when called, tracker first,
 * and hands them to newInstance, which calls the constructor. Each get() builds a new object.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionTimeoutScreenFromLifecycleImpl_Factory implements Factory<ShowSessionTimeoutScreenFromLifecycleImpl> {
  private final Provider<ActivityTrackerApi> activityTrackerApiProvider;

  /**
   * This dependency type is also requested by SessionTimeoutPresenterContextImpl_Factory, so both
   * can draw on the same ShowSessionTimeoutScreenForNextAccount binding. Whether they get one
   * shared instance or separate ones depends on that provider.
   */
  private final Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider;

  public ShowSessionTimeoutScreenFromLifecycleImpl_Factory(
      Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider) {
    this.activityTrackerApiProvider = activityTrackerApiProvider;
    this.showSessionTimeoutScreenForNextAccountProvider = showSessionTimeoutScreenForNextAccountProvider;
  }

  @Override
  public ShowSessionTimeoutScreenFromLifecycleImpl get() {
    return newInstance(activityTrackerApiProvider.get(), showSessionTimeoutScreenForNextAccountProvider.get());
  }

  public static ShowSessionTimeoutScreenFromLifecycleImpl_Factory create(
      Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider) {
    return new ShowSessionTimeoutScreenFromLifecycleImpl_Factory(activityTrackerApiProvider, showSessionTimeoutScreenForNextAccountProvider);
  }

  /**
   * The direct construction path for callers that already hold both dependencies; get() routes
   * through it as well.
   */
  public static ShowSessionTimeoutScreenFromLifecycleImpl newInstance(
      ActivityTrackerApi activityTrackerApi,
      ShowSessionTimeoutScreenForNextAccount showSessionTimeoutScreenForNextAccount) {
    return new ShowSessionTimeoutScreenFromLifecycleImpl(activityTrackerApi, showSessionTimeoutScreenForNextAccount);
  }
}
