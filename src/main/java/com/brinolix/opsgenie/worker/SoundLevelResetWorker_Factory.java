/*
 * Builds SoundLevelResetWorker instances from three dependencies: a NotificationManager, a
 * NotificationSoundManager and a Scheduler passed as the volume-control scheduler. get takes the
 * context and worker parameters from the caller, pulls one value from each provider and passes
 * everything to the worker constructor through newInstance.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SoundLevelResetWorker_Factory {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  /**
   * Only the Scheduler type is required here; which scheduler arrives is decided by whoever builds
   * this factory.
   */
  private final Provider<Scheduler> volumeControlSchedulerProvider;

  public SoundLevelResetWorker_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.volumeControlSchedulerProvider = volumeControlSchedulerProvider;
  }

  /**
   * All three providers are read on every call, and the factory stores none of the values. Whether
   * workers share instances depends on what each provider returns.
   */
  public SoundLevelResetWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, notificationManagerProvider.get(), notificationSoundManagerProvider.get(), volumeControlSchedulerProvider.get());
  }

  public static SoundLevelResetWorker_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    return new SoundLevelResetWorker_Factory(notificationManagerProvider, notificationSoundManagerProvider, volumeControlSchedulerProvider);
  }

  /**
   * Static route for callers that already hold all three dependencies. The parameter order mirrors
   * the worker constructor: manager, sound manager, scheduler.
   */
  public static SoundLevelResetWorker newInstance(Context context, WorkerParameters params,
      NotificationManager notificationManager, NotificationSoundManager notificationSoundManager,
      Scheduler volumeControlScheduler) {
    return new SoundLevelResetWorker(context, params, notificationManager, notificationSoundManager, volumeControlScheduler);
  }
}
