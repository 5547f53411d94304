/*
 * Builds a MobileKitScheduler from a Context, which is resolved from its provider on every get and
 * passed to the module's provideMobileKitScheduler. Context is the type the context factory in
 * this package produces, and MobileKitScheduler is an input of the device policy scheduler
 * factory. Nothing is resolved in create or the constructor.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Context> contextProvider;

  public DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<Context> contextProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(DevicePolicyCoreDaggerModule instance, Context context) {
    // A null scheduler from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
