/*
 * Supplies the coroutine DispatcherProvider from the module's provides method through one shared,
 * stateless factory instance.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    // No caching here; the component wraps this factory in DoubleCheck so one DispatcherProvider
    // is shared.
    return provideDispatcherProvider();
  }

  public static LibAuthTokenModule_ProvideDispatcherProviderFactory create() {
    // The same factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    // A null result from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideDispatcherProviderFactory INSTANCE = new LibAuthTokenModule_ProvideDispatcherProviderFactory();
  }
}
