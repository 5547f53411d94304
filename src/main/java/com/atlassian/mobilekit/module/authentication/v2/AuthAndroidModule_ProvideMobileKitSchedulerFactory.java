/*
 * Builds a MobileKitScheduler from AuthAndroidModule using a Context pulled from another provider.
 * Each get() first resolves the Context and then passes it to the module, so a failure in the
 * Context provider surfaces before the module runs.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;

import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final AuthAndroidModule module;

  /**
   * Queried on every get(); its own scoping decides whether the same Context comes back.
   */
  private final Provider<Context> contextProvider;

  public AuthAndroidModule_ProvideMobileKitSchedulerFactory(AuthAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static AuthAndroidModule_ProvideMobileKitSchedulerFactory create(AuthAndroidModule module,
      Provider<Context> contextProvider) {
    return new AuthAndroidModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(AuthAndroidModule instance,
      Context context) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
