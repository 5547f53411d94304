/*
 * Supplies BinaryCache objects for dependency injection, built from an Android Context and a
 * FileStoreFactory. The constructor and create() only store the two Providers. get() resolves both
 * on each call and hands them to newInstance, so this factory keeps no cache instance of its own.
 * Whether callers share one cache depends on how the factory is scoped.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinaryCache_Factory implements Factory<BinaryCache> {
  private final Provider<Context> contextProvider;

  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public BinaryCache_Factory(Provider<Context> contextProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public BinaryCache get() {
    return newInstance(contextProvider.get(), fileStoreFactoryProvider.get());
  }

  public static BinaryCache_Factory create(Provider<Context> contextProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new BinaryCache_Factory(contextProvider, fileStoreFactoryProvider);
  }

  public static BinaryCache newInstance(Context context, FileStoreFactory fileStoreFactory) {
    return new BinaryCache(context, fileStoreFactory);
  }
}
