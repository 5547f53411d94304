/*
 * Builds NotificationChannelBackupWorker instances. get combines the context and worker parameters
 * passed to it with a Retrofit obtained from the stored provider, and newInstance does the same
 * construction with a Retrofit the caller already has.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationChannelBackupWorker_Factory {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationChannelBackupWorker_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit lookup happens on each call, not when the factory is built.
   */
  public NotificationChannelBackupWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, retrofitProvider.get());
  }

  public static NotificationChannelBackupWorker_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationChannelBackupWorker_Factory(retrofitProvider);
  }

  public static NotificationChannelBackupWorker newInstance(Context context,
      WorkerParameters params, Retrofit retrofit) {
    return new NotificationChannelBackupWorker(context, params, retrofit);
  }
}
