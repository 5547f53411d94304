/*
 * Assembles SessionTimeoutNotificationHandlerImpl from three providers: an ActivityTrackerApi, an
 * ActivityResultLauncher taking a Bundle, and an ActivityResultCallback receiving the handler's
 * Output type. Unlike the other two, the tracker dependency is handed over as the provider itself
 * rather than as a resolved value, so building the handler never calls that provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutNotificationHandlerImpl_Factory implements Factory<SessionTimeoutNotificationHandlerImpl> {
  /**
   * Kept as a provider and forwarded as-is, so the tracker is looked up only if the handler later
   * calls get on it.
   */
  private final Provider<ActivityTrackerApi> activityTrackerApiProvider;

  private final Provider<ActivityResultLauncher<Bundle>> launcherProvider;

  private final Provider<ActivityResultCallback<SessionTimeoutNotificationHandler.Output>> activityResultCallbackProvider;

  public SessionTimeoutNotificationHandlerImpl_Factory(
      Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<ActivityResultLauncher<Bundle>> launcherProvider,
      Provider<ActivityResultCallback<SessionTimeoutNotificationHandler.Output>> activityResultCallbackProvider) {
    this.activityTrackerApiProvider = activityTrackerApiProvider;
    this.launcherProvider = launcherProvider;
    this.activityResultCallbackProvider = activityResultCallbackProvider;
  }

  @Override
  public SessionTimeoutNotificationHandlerImpl get() {
    // Only the launcher and callback providers are queried here, in that order; passing
    // activityTrackerApiProvider.get() instead would not match the Provider parameter of
    // newInstance.
    return newInstance(activityTrackerApiProvider, launcherProvider.get(), activityResultCallbackProvider.get());
  }

  public static SessionTimeoutNotificationHandlerImpl_Factory create(
      Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<ActivityResultLauncher<Bundle>> launcherProvider,
      Provider<ActivityResultCallback<SessionTimeoutNotificationHandler.Output>> activityResultCallbackProvider) {
    return new SessionTimeoutNotificationHandlerImpl_Factory(activityTrackerApiProvider, launcherProvider, activityResultCallbackProvider);
  }

  public static SessionTimeoutNotificationHandlerImpl newInstance(
      Provider<ActivityTrackerApi> activityTrackerApi, ActivityResultLauncher<Bundle> launcher,
      ActivityResultCallback<SessionTimeoutNotificationHandler.Output> activityResultCallback) {
    return new SessionTimeoutNotificationHandlerImpl(activityTrackerApi, launcher, activityResultCallback);
  }
}
