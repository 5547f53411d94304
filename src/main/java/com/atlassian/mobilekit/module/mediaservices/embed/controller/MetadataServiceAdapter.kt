/*
 * Fetches the metadata of one media file on the IO dispatcher and hands the result to a listener
 * on the main thread. The constructor builds the service chain once: an authenticator and tracking
 * setting feed an interceptor, which feeds a Retrofit creator, which backs a metadata service with
 * a cache built from the app context. Each fetch call starts a new coroutine and stores it in job,
 * so cancel only reaches the most recent fetch.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MetadataServiceAdapter(
    mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaFile: MediaFile,
    private val mediaCollection: MediaCollection?,
    private val listener: Listener
) : CoroutineScope {

    /**
     * Exactly one of these callbacks runs per completed fetch, always on the main dispatcher.
     */
    interface Listener {
        fun onFailure(throwable: Throwable)
        fun onSuccess(mediaFile: MediaFile)
    }

    /**
     * The context has no Job, so launched coroutines have no parent and can only be stopped
     * through job.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO
    /**
     * Overwritten by each fetch; stays null until the first one.
     */
    private var job: Job? = null

    private val metadataService: MetadataService = createMetadataService(mediaServicesConfiguration)

    fun fetch() {
        job = launch {
            try {

                // The collection name is null when no collection was given; this same locator is
                // the key used in the lookup below.
                val fileLocator = FileLocator(mediaFile.id, mediaCollection?.name)
                val fileIdAndMetadataMap = metadataService.get(listOf(
                    fileLocator))

                // getValue throws if the service returned no entry for the locator, and that error
                // is reported through onFailure.
                val fileIdAndMetadata = fileIdAndMetadataMap.getValue(fileLocator)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(MediaFile(fileIdAndMetadata))
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main)  {
                    // The message carries the file id and collection name, for example "Failure to
                    // load id(abc) in collection(null)" with no collection, and keeps the original
                    // error as its cause.
                    listener.onFailure(
                        Throwable("Failure to load " + "id(${mediaFile.id}) in collection(${mediaCollection?.name})", e)
                    )
                }
            }
        }
    }

    /**
     * Does nothing before the first fetch.
     */
    fun cancel() = job?.cancel()


    /**
     * Runs from the property initializer, so every adapter builds its own service chain at
     * construction.
     */
    private fun createMetadataService(mediaServicesConfiguration: MediaServicesConfiguration): MetadataService {
        val userTracking = mediaServicesConfiguration.atlassianAnonymousTracking
        var mediaAuthenticator = LegacyMediaAuthenticator(mediaServicesConfiguration)
        var mediaInterceptor = MediaInterceptor(
            atlassianAnonymousTracking = userTracking,
            mediaAuthenticator = mediaAuthenticator
        )

        var retrofitCreator = RetrofitCreator(
            mediaInterceptor = mediaInterceptor,
            progressSupport = ProgressSupport(),
            loggingInterceptorCreator = LoggingInterceptorCreator()
        )

        return MediaServicesMetadataService(retrofitCreator, MetadataCache(mediaServicesConfiguration.context, DefaultFileStoreFactory()))
    }
}
