/*
 * Hands out the AppTrustModuleApi from LibAuthModule.provideAppTrustModuleApi(). get() and the
 * static method share one path: call the module, then null-check the result, throwing
 * NullPointerException if it is null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAppTrustModuleApiFactory implements Factory<AppTrustModuleApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAppTrustModuleApiFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AppTrustModuleApi get() {
    return provideAppTrustModuleApi(module);
  }

  public static LibAuthModule_ProvideAppTrustModuleApiFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAppTrustModuleApiFactory(module);
  }

  /**
   * Static entry point that needs no factory object, only a module instance.
   */
  public static AppTrustModuleApi provideAppTrustModuleApi(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustModuleApi());
  }
}
