/*
 * Supplies a SimpleRootChecker to Dagger by reading a Context from its provider and passing it to
 * LibAuthTokenModule.provideSimpleRootChecker. The static create builds the factory, and the
 * static provide method lets callers skip the factory.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideSimpleRootCheckerFactory
    implements Factory<SimpleRootChecker> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideSimpleRootCheckerFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleRootChecker get() {
    return provideSimpleRootChecker(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideSimpleRootCheckerFactory create(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideSimpleRootCheckerFactory(module, contextProvider);
  }

  public static SimpleRootChecker provideSimpleRootChecker(LibAuthTokenModule instance,
      Context context) {
    // A null result from the module raises a NullPointerException with this message, so injection
    // never receives null.
    return Preconditions.checkNotNull(instance.provideSimpleRootChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
