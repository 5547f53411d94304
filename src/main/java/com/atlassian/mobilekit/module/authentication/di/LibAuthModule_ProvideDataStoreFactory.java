/*
 * Supplies the DataStore from LibAuthModule.provideDataStore(). Each get() call goes back to the
 * module, and a null result throws a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDataStoreFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DataStore get() {
    return provideDataStore(module);
  }

  public static LibAuthModule_ProvideDataStoreFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDataStoreFactory(module);
  }

  /**
   * Same path as get(), usable directly with a module instance.
   */
  public static DataStore provideDataStore(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore());
  }
}
