/*
 * Supplies a FileStoreFactory by calling the module's no-argument provideFileStoreFactory each
 * time get() runs. Only the module reference is kept.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthAndroidModule_ProvideFileStoreFactoryFactory implements Factory<FileStoreFactory> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideFileStoreFactoryFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public FileStoreFactory get() {
    return provideFileStoreFactory(module);
  }

  public static AuthAndroidModule_ProvideFileStoreFactoryFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideFileStoreFactoryFactory(module);
  }

  public static FileStoreFactory provideFileStoreFactory(AuthAndroidModule module) {
    // A null result from the module throws a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideFileStoreFactory());
  }
}
