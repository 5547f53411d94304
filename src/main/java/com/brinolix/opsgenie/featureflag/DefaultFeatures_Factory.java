/*
 * Builds DefaultFeatures through its constructor from four inputs: a Context, an AccountProvider,
 * a MobileKitAuth and a LifecycleCoroutineScope. Each input is pulled from its own provider. Each
 * get() makes a new DefaultFeatures and repeats all four lookups.
 */
package com.brinolix.opsgenie.featureflag;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFeatures_Factory implements Factory<DefaultFeatures> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public DefaultFeatures_Factory(Provider<Context> contextProvider,
      Provider<AccountProvider> accountProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DefaultFeatures get() {
    // Providers are called left to right, so the context comes first and the coroutine scope last.
    // A provider that throws stops construction before any later provider is asked.
    return newInstance(contextProvider.get(), accountProvider.get(), mobileKitAuthProvider.get(), coroutineScopeProvider.get());
  }

  public static DefaultFeatures_Factory create(Provider<Context> contextProvider,
      Provider<AccountProvider> accountProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new DefaultFeatures_Factory(contextProvider, accountProvider, mobileKitAuthProvider, coroutineScopeProvider);
  }

  /**
   * The argument order must match the DefaultFeatures constructor. If that constructor changes,
   * this method and get() must change with it.
   */
  public static DefaultFeatures newInstance(Context context, AccountProvider accountProvider,
      MobileKitAuth mobileKitAuth, LifecycleCoroutineScope coroutineScope) {
    return new DefaultFeatures(context, accountProvider, mobileKitAuth, coroutineScope);
  }
}
