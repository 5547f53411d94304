/*
 * Supplies the AuthApi binding by asking LibAuthModule.provideMobileKitAuth on every get(). The
 * factory has no inputs of its own beyond the module reference set at construction.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideMobileKitAuthFactory implements Factory<AuthApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMobileKitAuthFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return provideMobileKitAuth(module);
  }

  public static LibAuthModule_ProvideMobileKitAuthFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMobileKitAuthFactory(module);
  }

  public static AuthApi provideMobileKitAuth(LibAuthModule instance) {
    // A null from the module becomes a NullPointerException here, so injected AuthApi values are
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuth());
  }
}
