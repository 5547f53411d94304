/*
 * Resolves metadata for a batch of file locators by serving what the cache holds and fetching the
 * rest in one API request. get looks up each locator in MetadataCache and works out which ones are
 * missing. It sends those to getFromApi and merges the results with the cached ones. Fetched files
 * are written back to the cache only once their processing has succeeded. An API failure is logged
 * and yields no items, so the affected files are simply absent from the returned map. The
 * deprecated constructor builds its own RetrofitCreator and cache from a configuration.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

import javax.inject.Inject

import ru.gildor.coroutines.retrofit.await

private const val LOG_TAG = "MediaServicesMetadataService"

internal class MediaServicesMetadataService @Inject constructor(
    private val retrofitCreator: RetrofitCreator,
    private val metadataCache: MetadataCache
) : MetadataService {

    @Deprecated("Use another constructor")
    constructor(
        configuration: MediaServicesConfiguration
    ) : this(
        RetrofitCreator(
            MediaInterceptor(
                configuration.atlassianAnonymousTracking,
                LegacyMediaAuthenticator(configuration),
                configuration
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        ),
        MetadataCache(configuration.context, DefaultFileStoreFactory())
    )

    /**
     * The result can have fewer entries than the input, because locators found neither in the
     * cache nor in the response are left out.
     */
    override suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        // The cast holds because filterValues has already dropped every null value.
        @Suppress("UNCHECKED_CAST")
        val cached = fileLocators.associateWith {
            metadataCache.get(it)
        }.filterValues { it != null } as Map<FileLocator, MediaFile>

        // subtract returns a Set, so duplicate locators collapse into one. For example, with input
        // A, B and C, where only A is cached, toFetch is B and C.
        val toFetch = fileLocators.subtract(cached.keys)

        return if (toFetch.isEmpty()) {
            return cached
        } else {
            // onEach returns the same map after caching each entry. The cached and fetched keys
            // never overlap, because toFetch excludes every cached key.
            cached + getFromApi(toFetch).onEach { cacheIfProcessed(it.value, it.key) }
        }
    }

    private suspend fun getFromApi(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        if (fileLocators.isEmpty()) {
            return emptyMap()
        }

        // This is the single shared collection name, or null when the locators span collections.
        // For example, all in "a" gives "a", while "a" and "b" give null.
        val collectionName = fileLocators.map { it.collectionName }.toSet().singleOrNull()
        // itemIds lists every requested id, so the headers authorise the whole batch at once.
        val authContext = MediaAuthContext(
            itemId = null,
            collectionName = collectionName,
            type = MediaAuthContext.Type.READ,
            itemIds = fileLocators.map { it.id }
        )

        val items = try {
            val service = retrofitCreator.create(InternalMetadataService::class.java)
            val descriptors = fileLocators.map {
                Descriptors.FileDescriptor(it.id, it.collectionName)
            }.toSet()
            service.get(Descriptors(descriptors), authContext.toHeaders()).await().get().items
        } catch (t: Throwable) {
            Sawyer.safe.e(LOG_TAG, t, "Could not get media files.")
            emptySet()
        }

        // Response items are matched back to the requesting locator by id value. If two locators
        // share an id, associateBy keeps the last one.
        val fileLocatorsById = fileLocators.associateBy { it.id.value }
        return mutableMapOf<FileLocator, MediaFile>().apply {
            for (mediaFile in items) {
                put(fileLocatorsById.getValue(mediaFile.id), mediaFile)
            }
        }
    }

    /**
     * Files that are still processing or have failed are not cached, so they are fetched again on
     * the next call.
     */
    private suspend fun cacheIfProcessed(mediaFile: MediaFile, fileLocator: FileLocator) {
        if (mediaFile.details.processingStatus == ProcessingStatus.SUCCEEDED) {
            metadataCache.put(fileLocator, mediaFile)
        }
    }
}
