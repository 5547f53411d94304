/*
 * Adapts NotificationChannelBackupWorker_Factory to the NotificationChannelBackupWorker.Factory
 * interface. Each create forwards to the delegate's get, which fetches the Retrofit dependency at
 * that point.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationChannelBackupWorker_Factory_Impl implements NotificationChannelBackupWorker.Factory {
  private final NotificationChannelBackupWorker_Factory delegateFactory;

  /**
   * Package-private, so code outside this package reaches an adapter only through the static
   * methods.
   */
  NotificationChannelBackupWorker_Factory_Impl(
      NotificationChannelBackupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationChannelBackupWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Builds a fresh adapter on each call, but the returned InstanceFactory then hands back that
   * single adapter on every get; createFactoryProvider below does the same under Dagger's own
   * Provider type.
   */
  public static Provider<NotificationChannelBackupWorker.Factory> create(
      NotificationChannelBackupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationChannelBackupWorker_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationChannelBackupWorker.Factory> createFactoryProvider(
      NotificationChannelBackupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationChannelBackupWorker_Factory_Impl(delegateFactory));
  }
}
