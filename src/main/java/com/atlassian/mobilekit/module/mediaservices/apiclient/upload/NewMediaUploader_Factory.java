/*
 * Builds NewMediaUploader objects from nine injected providers covering context, collection
 * request, upload service, chunker, events, configuration, item transformer, listener and
 * dispatchers. The constructor and create() only store the providers. Nothing is resolved until
 * get(), which asks every provider once and hands the values to newInstance. Because resolution
 * happens per get() call, whether two uploaders share a dependency is decided by that dependency's
 * provider, not here. newInstance also lets a caller build an uploader from ready values without
 * any providers.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMediaUploader_Factory implements Factory<NewMediaUploader> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaCollectionRequest> collectionRequestProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<FileChunker> fileChunkerProvider;

  private final Provider<MediaUploaderEvents> mediaUploaderEventsProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<MediaUploadItemTransformer> itemTransformerProvider;

  private final Provider<MediaUploader.UploaderListener> listenerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Keeps the providers without calling them, so building the factory constructs no dependency and
   * cannot fail on a missing one.
   */
  public NewMediaUploader_Factory(Provider<Context> contextProvider,
      Provider<MediaCollectionRequest> collectionRequestProvider,
      Provider<UploadService> uploadServiceProvider, Provider<FileChunker> fileChunkerProvider,
      Provider<MediaUploaderEvents> mediaUploaderEventsProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaUploadItemTransformer> itemTransformerProvider,
      Provider<MediaUploader.UploaderListener> listenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.collectionRequestProvider = collectionRequestProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.fileChunkerProvider = fileChunkerProvider;
    this.mediaUploaderEventsProvider = mediaUploaderEventsProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.itemTransformerProvider = itemTransformerProvider;
    this.listenerProvider = listenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewMediaUploader get() {
    // Java evaluates these arguments left to right, so contextProvider is asked first and
    // dispatcherProvider last. If any provider throws, the providers after it are not called and
    // no uploader is built.
    return newInstance(contextProvider.get(), collectionRequestProvider.get(), uploadServiceProvider.get(), fileChunkerProvider.get(), mediaUploaderEventsProvider.get(), mediaServicesConfigurationProvider.get(), itemTransformerProvider.get(), listenerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same nine providers in the same order as the constructor. Unlike the dependency-free
   * factories, each call returns a new factory instance.
   */
  public static NewMediaUploader_Factory create(Provider<Context> contextProvider,
      Provider<MediaCollectionRequest> collectionRequestProvider,
      Provider<UploadService> uploadServiceProvider, Provider<FileChunker> fileChunkerProvider,
      Provider<MediaUploaderEvents> mediaUploaderEventsProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaUploadItemTransformer> itemTransformerProvider,
      Provider<MediaUploader.UploaderListener> listenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NewMediaUploader_Factory(contextProvider, collectionRequestProvider, uploadServiceProvider, fileChunkerProvider, mediaUploaderEventsProvider, mediaServicesConfigurationProvider, itemTransformerProvider, listenerProvider, dispatcherProvider);
  }

  /**
   * get() routes through here, so a direct call with the same values yields an uploader built
   * exactly as the injected path builds it.
   */
  public static NewMediaUploader newInstance(Context context,
      MediaCollectionRequest collectionRequest, UploadService uploadService,
      FileChunker fileChunker, MediaUploaderEvents mediaUploaderEvents,
      MediaServicesConfiguration mediaServicesConfiguration,
      MediaUploadItemTransformer itemTransformer, MediaUploader.UploaderListener listener,
      DispatcherProvider dispatcherProvider) {
    return new NewMediaUploader(context, collectionRequest, uploadService, fileChunker, mediaUploaderEvents, mediaServicesConfiguration, itemTransformer, listener, dispatcherProvider);
  }
}
