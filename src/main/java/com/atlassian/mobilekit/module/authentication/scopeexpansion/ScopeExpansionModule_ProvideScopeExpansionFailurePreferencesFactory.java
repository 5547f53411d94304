/*
 * Produces the PreferenceStore used for scope-expansion failures by passing a Context from a
 * provider to the module's provideScopeExpansionFailurePreferences method. The Context is resolved
 * on each get, and a null result from the module is rejected.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeExpansionModule_ProvideScopeExpansionFailurePreferencesFactory implements Factory<PreferenceStore> {
  private final Provider<Context> contextProvider;

  private final ScopeExpansionModule module;

  public ScopeExpansionModule_ProvideScopeExpansionFailurePreferencesFactory(
      ScopeExpansionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideScopeExpansionFailurePreferences(module, contextProvider.get());
  }

  public static ScopeExpansionModule_ProvideScopeExpansionFailurePreferencesFactory create(
      ScopeExpansionModule module, Provider<Context> contextProvider) {
    return new ScopeExpansionModule_ProvideScopeExpansionFailurePreferencesFactory(module, contextProvider);
  }

  /**
   * Delegates to the module and fails with a NullPointerException through checkNotNullFromProvides
   * if the module returns null.
   */
  public static PreferenceStore provideScopeExpansionFailurePreferences(
      ScopeExpansionModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideScopeExpansionFailurePreferences(context));
  }
}
