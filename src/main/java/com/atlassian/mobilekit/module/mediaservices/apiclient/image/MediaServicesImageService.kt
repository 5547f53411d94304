/*
 * Downloads images for a file locator, optionally at a given width and height, serving them from a
 * local file cache and filling that cache from a Retrofit-based API on a miss. download builds a
 * cache key, checks the cache, and on a miss streams the API response into the cache, then reads
 * the cached file back. If that second lookup also misses, it logs the failure and fetches the
 * image again into a temporary file instead. All calls share one cache, which clearCache empties.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import ru.gildor.coroutines.retrofit.await

class MediaServicesImageService @Inject internal constructor(
    internal val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val imageCache: ImageCache
) : ImageService {

    /**
     * Builds the Retrofit creator and the cache from one configuration, using the legacy
     * authenticator for requests.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Use another constructor")
    constructor(configuration: MediaServicesConfiguration) : this(
        configuration.context,
        RetrofitCreator(
            MediaInterceptor(
                configuration.atlassianAnonymousTracking,
                LegacyMediaAuthenticator(configuration),
                configuration
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        ),
        ImageCache(
            configuration.context,
            DefaultFileStoreFactory()
        )
    )

    override suspend fun download(fileLocator: FileLocator, width: Int?, height: Int?): File {
        // Width and height are part of the key, so each requested size of the same file is cached
        // separately.
        val imageIdentifier = ImageCache.ImageIdentifier(fileLocator, width, height)

        // Hit cache
        return getFromCacheOrElse(imageIdentifier) {
            // Fetch from API
            val inputStream = getFromApi(fileLocator, width, height)
            // Place in cache
            inputStream.use { imageCache.put(imageIdentifier, it) }
            // Fetch again
            getFromCacheOrElse(imageIdentifier) {
                // Reached only when the cache returns null right after a put. The image is then
                // served from a temporary file outside the cache.
                Sawyer.safe.wtf(
                    "ImageService",
                    IllegalStateException("did not find what we just put in the cache!"),
                    "did not find what we just put in the cache!"
                )

                // Backup option, fetch from API.
                getFromApi(fileLocator, width, height).toTemporaryFile(context)
            }
        }
    }

    /**
     * The fallback runs only when the cache returns null, and its File is returned unchanged.
     */
    private suspend fun getFromCacheOrElse(
        imageIdentifier: ImageCache.ImageIdentifier,
        function: suspend () -> File
    ) =
        imageCache.get(imageIdentifier) ?: function()

    internal suspend fun getFromApi(
        fileLocator: FileLocator,
        width: Int?,
        height: Int?
    ): InputStream {
        // Auth headers come from the file id and collection name alone, so each request is
        // authorised per file.
        val token = MediaAuthContext(fileLocator.id, fileLocator.collectionName)
        // A new client is created on every fetch rather than kept in a field.
        val client: InternalImageService = retrofitCreator.create(InternalImageService::class.java)
        // The caller owns the returned stream. In download, the first stream is closed by use once
        // the put finishes.
        return client.get(
            fileLocator.id,
            fileLocator.collectionName,
            token.toHeaders(),
            width,
            height
        ).await().byteStream()
    }

    /**
     * After clearing, the next download of any image goes back to the API.
     */
    suspend fun clearCache() {
        imageCache.clear()
    }
}
