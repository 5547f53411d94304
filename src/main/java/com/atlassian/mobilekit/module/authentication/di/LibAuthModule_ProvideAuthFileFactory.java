/*
 * Provides an AuthFile from LibAuthModule.provideAuthFile(). Each get() call goes back to the
 * module, and a null result throws.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthFileFactory implements Factory<AuthFile> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthFileFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthFile get() {
    return provideAuthFile(module);
  }

  public static LibAuthModule_ProvideAuthFileFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthFileFactory(module);
  }

  /**
   * get() calls this with the stored module. It can also be called directly with any module
   * instance.
   */
  public static AuthFile provideAuthFile(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFile());
  }
}
