/*
 * Supplies a MobileKitScheduler to Dagger by resolving a Context from its Provider on each get().
 * It passes that Context to the module's provideMobileKitScheduler and rejects a null result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    // The Context is fetched again on every call; this factory keeps no reference to a resolved
    // Context.
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(DeviceIntegrityDaggerModule module,
      Context context) {
    // A null from the module becomes a NullPointerException raised by Dagger's Preconditions.
    return Preconditions.checkNotNullFromProvides(module.provideMobileKitScheduler(context));
  }
}
