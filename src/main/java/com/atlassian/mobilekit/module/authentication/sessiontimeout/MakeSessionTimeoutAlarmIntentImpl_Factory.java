/*
 * Creates MakeSessionTimeoutAlarmIntentImpl objects, each given the Android Context its provider
 * returns when get is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeSessionTimeoutAlarmIntentImpl_Factory implements Factory<MakeSessionTimeoutAlarmIntentImpl> {
  private final Provider<Context> contextProvider;

  public MakeSessionTimeoutAlarmIntentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeSessionTimeoutAlarmIntentImpl get() {
    // No caching here; each call constructs a new instance around the current Context.
    return newInstance(contextProvider.get());
  }

  public static MakeSessionTimeoutAlarmIntentImpl_Factory create(
      Provider<Context> contextProvider) {
    return new MakeSessionTimeoutAlarmIntentImpl_Factory(contextProvider);
  }

  /**
   * Static path for callers that hold a Context, bypassing the provider.
   */
  public static MakeSessionTimeoutAlarmIntentImpl newInstance(Context context) {
    return new MakeSessionTimeoutAlarmIntentImpl(context);
  }
}
