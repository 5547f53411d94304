/*
 * Supplies the PreferenceStore that holds session timeout data: get resolves an Android Context
 * from contextProvider and passes it to the module's providesSessionTimeoutStore. Unlike the other
 * module factories here, its input is a platform Context rather than an implementation class.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory implements Factory<PreferenceStore> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return providesSessionTimeoutStore(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory create(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providesSessionTimeoutStore(MobileSessionTimeoutModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns no store, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionTimeoutStore(context));
  }
}
