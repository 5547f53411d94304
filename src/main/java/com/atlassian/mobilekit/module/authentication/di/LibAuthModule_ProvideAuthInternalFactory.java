/*
 * Exposes the AuthInternalApi returned by LibAuthModule.provideAuthInternal(). get() forwards to
 * the static method, which calls the module each time and rejects a null result with a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthInternalFactory implements Factory<AuthInternalApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthInternalFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthInternalApi get() {
    return provideAuthInternal(module);
  }

  public static LibAuthModule_ProvideAuthInternalFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthInternalFactory(module);
  }

  /**
   * No module state is read here beyond the single method call.
   */
  public static AuthInternalApi provideAuthInternal(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInternal());
  }
}
