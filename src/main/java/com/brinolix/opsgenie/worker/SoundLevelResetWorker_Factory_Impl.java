/*
 * Adapts SoundLevelResetWorker_Factory to the SoundLevelResetWorker.Factory interface. create
 * hands the context and parameters to the delegate, which supplies the two managers and the
 * scheduler.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SoundLevelResetWorker_Factory_Impl implements SoundLevelResetWorker.Factory {
  private final SoundLevelResetWorker_Factory delegateFactory;

  SoundLevelResetWorker_Factory_Impl(SoundLevelResetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call goes through the delegate, so the three dependencies are fetched again for every
   * worker.
   */
  @Override
  public SoundLevelResetWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SoundLevelResetWorker.Factory> create(
      SoundLevelResetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SoundLevelResetWorker_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, but typed as Dagger's own Provider; both wrap one new adapter that every
   * get returns.
   */
  public static dagger.internal.Provider<SoundLevelResetWorker.Factory> createFactoryProvider(
      SoundLevelResetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SoundLevelResetWorker_Factory_Impl(delegateFactory));
  }
}
