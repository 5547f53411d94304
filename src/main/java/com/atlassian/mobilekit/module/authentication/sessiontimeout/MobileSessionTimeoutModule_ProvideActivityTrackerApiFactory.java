/*
 * Supplies an ActivityTrackerApi by passing a Context from its provider to
 * MobileSessionTimeoutModule.provideActivityTrackerApi. The module instance is fixed at
 * construction, while the Context is fetched on each get.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory implements Factory<ActivityTrackerApi> {
  /**
   * The module whose method builds the tracker; the same instance serves every get call.
   */
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory create(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory(module, contextProvider);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(MobileSessionTimeoutModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // null tracker therefore fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi(context));
  }
}
