/*
 * Dagger factory that builds a RetrofitCreator from a MediaInterceptor, ProgressSupport and
 * LoggingInterceptorCreator. It keeps the three providers and queries each one on every get, then
 * passes the results to newInstance, which calls the constructor. Unlike the holder-based factory
 * for LoggingInterceptorCreator, create makes a new factory on each call.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitCreator_Factory implements Factory<RetrofitCreator> {
  private final Provider<MediaInterceptor> mediaInterceptorProvider;

  private final Provider<ProgressSupport> progressSupportProvider;

  private final Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider;

  public RetrofitCreator_Factory(Provider<MediaInterceptor> mediaInterceptorProvider,
      Provider<ProgressSupport> progressSupportProvider,
      Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
    this.mediaInterceptorProvider = mediaInterceptorProvider;
    this.progressSupportProvider = progressSupportProvider;
    this.loggingInterceptorCreatorProvider = loggingInterceptorCreatorProvider;
  }

  @Override
  public RetrofitCreator get() {
    // The providers are queried in constructor-parameter order, so a provider that fails stops
    // construction before the later ones are asked.
    return newInstance(mediaInterceptorProvider.get(), progressSupportProvider.get(), loggingInterceptorCreatorProvider.get());
  }

  public static RetrofitCreator_Factory create(Provider<MediaInterceptor> mediaInterceptorProvider,
      Provider<ProgressSupport> progressSupportProvider,
      Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
    return new RetrofitCreator_Factory(mediaInterceptorProvider, progressSupportProvider, loggingInterceptorCreatorProvider);
  }

  public static RetrofitCreator newInstance(MediaInterceptor mediaInterceptor,
      ProgressSupport progressSupport, LoggingInterceptorCreator loggingInterceptorCreator) {
    return new RetrofitCreator(mediaInterceptor, progressSupport, loggingInterceptorCreator);
  }
}
