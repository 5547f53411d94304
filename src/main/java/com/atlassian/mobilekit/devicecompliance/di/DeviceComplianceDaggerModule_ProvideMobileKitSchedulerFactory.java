/*
 * Supplies a MobileKitScheduler by handing an Android Context, pulled from its provider, to
 * DeviceComplianceDaggerModule.provideMobileKitScheduler. get() resolves the Context on every call
 * and delegates to the static helper, which rejects a null result from the module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    // Nothing is cached here, so each get() asks the context provider again and calls the module
    // method again.
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory create(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(
      DeviceComplianceDaggerModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null scheduler from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
