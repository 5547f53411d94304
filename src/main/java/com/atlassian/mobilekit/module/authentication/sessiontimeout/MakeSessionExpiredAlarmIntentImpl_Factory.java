/*
 * Creates MakeSessionExpiredAlarmIntentImpl objects, each given the Android Context its provider
 * returns when get is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeSessionExpiredAlarmIntentImpl_Factory implements Factory<MakeSessionExpiredAlarmIntentImpl> {
  private final Provider<Context> contextProvider;

  public MakeSessionExpiredAlarmIntentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeSessionExpiredAlarmIntentImpl get() {
    // No caching here; each call constructs a new instance around the current Context.
    return newInstance(contextProvider.get());
  }

  public static MakeSessionExpiredAlarmIntentImpl_Factory create(
      Provider<Context> contextProvider) {
    return new MakeSessionExpiredAlarmIntentImpl_Factory(contextProvider);
  }

  /**
   * Static path for callers that hold a Context, bypassing the provider.
   */
  public static MakeSessionExpiredAlarmIntentImpl newInstance(Context context) {
    return new MakeSessionExpiredAlarmIntentImpl(context);
  }
}
