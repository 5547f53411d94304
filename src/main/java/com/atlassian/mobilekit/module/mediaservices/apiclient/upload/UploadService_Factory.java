/*
 * Builds UploadService objects from a RetrofitCreator provider. The provider is asked anew on
 * every get() call and its value is passed through newInstance to the UploadService constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadService_Factory implements Factory<UploadService> {
  private final Provider<RetrofitCreator> retrofitCreatorProvider;

  public UploadService_Factory(Provider<RetrofitCreator> retrofitCreatorProvider) {
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public UploadService get() {
    return newInstance(retrofitCreatorProvider.get());
  }

  public static UploadService_Factory create(
      Provider<RetrofitCreator> retrofitCreatorProvider) {
    // Returns a new factory on each call, wrapping the given provider unchanged.
    return new UploadService_Factory(retrofitCreatorProvider);
  }

  public static UploadService newInstance(RetrofitCreator retrofitCreator) {
    return new UploadService(retrofitCreator);
  }
}
