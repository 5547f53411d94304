/*
 * Fetches one media file as image bytes, optionally sized to a width and height, and passes either
 * the bytes or the error to a Listener. The constructor builds one ImageService from the
 * configuration, and each fetch reuses it. fetch launches a coroutine that downloads the file and
 * reads the whole stream into memory, then switches to the main dispatcher for the callback.
 * cancel stops the job stored by the most recent fetch.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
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

class ImageServiceAdapter(
    mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaFile: MediaFile,
    private val mediaCollection: MediaCollection?
) : CoroutineScope {

    /**
     * The scope's context is only the IO dispatcher, with no parent Job, so each launched
     * coroutine can only be stopped through the job it returns.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    interface Listener {
        fun onSuccess(byteArray: ByteArray)
        fun onFailure(throwable: Throwable)
    }

    private val imageService: ImageService = createImageService(mediaServicesConfiguration)
    /**
     * Each call to fetch replaces this value, so cancel reaches only the latest fetch and not
     * earlier ones still running.
     */
    private var job: Job? = null

    // Downloads on the IO dispatcher and reports the result on the main thread.
    fun fetch(listener: Listener, width: Int?, height: Int?) {
        job = launch {
            try {
                // The locator pairs the file id with the collection name, which is null when no
                // collection was given; null width and height are passed on unchanged.
                val fileBytes = imageService
                    .download(
                        fileLocator = FileLocator(mediaFile.id, mediaCollection?.name),
                        width = width,
                        height = height
                    ).readBytes()

                withContext(Dispatchers.Main) {
                    listener.onSuccess(fileBytes)
                }
            } catch (throwable: Throwable) {
                // A failure in either the download or readBytes ends up here and is reported on
                // the main dispatcher, just as a success is.
                withContext(Dispatchers.Main) {
                    listener.onFailure(throwable)
                }
            }
        }
    }

    fun cancel() = job?.cancel()

    private fun createImageService(configuration: MediaServicesConfiguration): ImageService {
        val transport = configuration.context
        val atlassianUserTracking = configuration.atlassianAnonymousTracking
        val mediaAuthenticator: MediaAuthenticator = LegacyMediaAuthenticator(configuration)
        val retrofitCreator = RetrofitCreator(
            MediaInterceptor(
                atlassianUserTracking,
                mediaAuthenticator
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        )
        // The cache is tied to the configuration's context and a default file store, and the image
        // service uses it alongside the network client built above.
        val imageCache = ImageCache(configuration.context, DefaultFileStoreFactory())

        return MediaServicesImageService(transport, retrofitCreator, imageCache)
    }
}
