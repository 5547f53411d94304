/*
 * Supplies the volume-control Scheduler from RxModule; get() forwards to the static provider,
 * which throws if the module returns null, so injection fails early.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideVolumeControlSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideVolumeControlSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideVolumeControlScheduler(module);
  }

  public static RxModule_ProvideVolumeControlSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideVolumeControlSchedulerFactory(module);
  }

  /**
   * Each invocation calls RxModule again, and whether the same Scheduler comes back is up to the
   * module.
   */
  public static Scheduler provideVolumeControlScheduler(RxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeControlScheduler());
  }
}
