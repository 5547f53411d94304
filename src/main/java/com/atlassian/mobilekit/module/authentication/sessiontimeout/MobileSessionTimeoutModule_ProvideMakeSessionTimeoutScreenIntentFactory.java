/*
 * Provides MakeSessionTimeoutScreenIntent by passing a MakeSessionTimeoutScreenIntentImpl from
 * implProvider into the module's provideMakeSessionTimeoutScreenIntent. The instance path (get())
 * and the static path (provideMakeSessionTimeoutScreenIntent) produce the same result. get() only
 * adds the provider lookup in front.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntent;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory implements Factory<MakeSessionTimeoutScreenIntent> {
  private final MobileSessionTimeoutModule module;

  private final Provider<MakeSessionTimeoutScreenIntentImpl> implProvider;

  /**
   * No argument is checked here, so a null module or provider fails with a NullPointerException
   * only when get() first runs.
   */
  public MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory(
      MobileSessionTimeoutModule module,
      Provider<MakeSessionTimeoutScreenIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionTimeoutScreenIntent get() {
    return provideMakeSessionTimeoutScreenIntent(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory create(
      MobileSessionTimeoutModule module,
      Provider<MakeSessionTimeoutScreenIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory(module, implProvider);
  }

  public static MakeSessionTimeoutScreenIntent provideMakeSessionTimeoutScreenIntent(
      MobileSessionTimeoutModule module, MakeSessionTimeoutScreenIntentImpl impl) {
    // A null from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.provideMakeSessionTimeoutScreenIntent(impl));
  }
}
