/*
 * Supplies BinaryService objects for dependency injection from a Context, a RetrofitCreator and a
 * BinaryCache. create() and the constructor store the three Providers without resolving them.
 * get() resolves each one in turn and passes the results to newInstance, which calls the
 * BinaryService constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinaryService_Factory implements Factory<BinaryService> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitCreator> retrofitCreatorProvider;

  private final Provider<BinaryCache> binaryCacheProvider;

  public BinaryService_Factory(Provider<Context> contextProvider,
      Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
    this.contextProvider = contextProvider;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
    this.binaryCacheProvider = binaryCacheProvider;
  }

  @Override
  public BinaryService get() {
    // All three Providers are resolved on every call, so an unscoped BinaryCache Provider would
    // give each service its own cache.
    return newInstance(contextProvider.get(), retrofitCreatorProvider.get(), binaryCacheProvider.get());
  }

  public static BinaryService_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
    return new BinaryService_Factory(contextProvider, retrofitCreatorProvider, binaryCacheProvider);
  }

  public static BinaryService newInstance(Context context, RetrofitCreator retrofitCreator,
      BinaryCache binaryCache) {
    return new BinaryService(context, retrofitCreator, binaryCache);
  }
}
