/*
 * Uploads media items to the media service in chunks and tracks each upload as a Deferred job
 * keyed by its item. `upload(List<MediaUploadItem>)` transforms each item, starts one async job
 * per item on the IO dispatcher, and records it in `jobs`; each job resolves the collection, then
 * runs the chunked pipeline: create uploads, chunk files, skip chunks the server already has, send
 * the rest, attach the chunks, and create the file. Listener callbacks and progress run on the
 * main dispatcher through `onMain`. The status queries and `checkForFinishedOrEmptyUploads` read
 * their state from the completion state of the jobs in `jobs`. `cancelUpload` and `resetUploads`
 * cancel jobs and drop them from the map.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import android.content.Context

import androidx.core.util.Pair

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.JwtAuthenticateException
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesFileRejectedError

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import retrofit2.HttpException

@Suppress("TooManyFunctions")
class NewMediaUploader @Inject constructor(
    private val context: Context,
    private val collectionRequest: MediaCollectionRequest,
    private val uploadService: UploadService,
    internal val fileChunker: FileChunker,
    internal val mediaUploaderEvents: MediaUploaderEvents,
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private var itemTransformer: MediaUploadItemTransformer,
    internal var listener: MediaUploader.UploaderListener?,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : MediaUploader, CoroutineScope {
    companion object Factory {
        private const val UPLOADER_VERSION = 2

        /**
         * Builds the dependency chain by hand. A `LegacyMediaAuthenticator` feeds the
         * `MediaInterceptor`, which goes with progress and logging support into the
         * `RetrofitCreator` behind the `UploadService`; events are tagged with `UPLOADER_VERSION`
         * 2.
         */
        fun create(mediaServicesConfiguration: MediaServicesConfiguration,
                   mediaCollectionRequest: MediaCollectionRequest,
                   itemTransformer: MediaUploadItemTransformer,
                   listener: MediaUploader.UploaderListener?
        ): NewMediaUploader {
            val context: Context = mediaServicesConfiguration.context
            val tracker: AtlassianAnonymousTracking = mediaServicesConfiguration.atlassianAnonymousTracking
            val authenticator: MediaAuthenticator = LegacyMediaAuthenticator(mediaServicesConfiguration)
            val mediaInterceptor =
                MediaInterceptor(tracker, authenticator, mediaServicesConfiguration)
            val progressSupport = ProgressSupport()
            val loggingInterceptorCreator = LoggingInterceptorCreator()
            val retrofitCreator = RetrofitCreator(
                mediaInterceptor,
                progressSupport,
                loggingInterceptorCreator
            )
            val uploadService = UploadService(retrofitCreator)
            val fileChunker = FileChunker()
            val mediaUploaderEvents =
                MediaUploaderEvents(mediaServicesConfiguration.atlassianAnonymousTracking, UPLOADER_VERSION)
            return NewMediaUploader(context,
                mediaCollectionRequest,
                uploadService,
                fileChunker,
                mediaUploaderEvents,
                mediaServicesConfiguration,
                itemTransformer,
                listener)
        }
    }

    internal var internalListener: MediaUploader.InternalListener? = null
    /**
     * The context has no Job, so each `async` and `launch` below has no parent. A failing upload
     * stays inside its own Deferred and does not cancel the other uploads.
     */
    override val coroutineContext: CoroutineContext = dispatcherProvider.io

    /**
     * Holds one Deferred per item, keyed by its `NewMediaUploadItem`. Entries stay here after
     * completion until `cancelUpload` or `resetUploads` removes them, so the status lists below
     * include finished and failed items.
     */
    private var jobs: MutableMap<NewMediaUploadItem, Deferred<FileLocator>> = mutableMapOf()

    override fun getMediaServicesConfiguration() = mediaServicesConfiguration

    override fun withMediaUploaderListener(uploaderListener: MediaUploader.UploaderListener): MediaUploader {
        listener = uploaderListener
        return this
    }

    // Endpoint changes are not supported; the given endpoint is ignored
    override fun withEndpoint(endpoint: MediaUploader.Endpoint): MediaUploader {
        return this
    }

    override fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader {
        itemTransformer = transformer
        return this
    }

    /**
     * Only successfully completed jobs are read, so `getCompleted()` does not throw here.
     */
    override val finalizedItems: List<Pair<MediaFile, MediaCollection>>
        get() = jobs.values.filter { it.completedSuccessfully() }.map { it.getCompleted().toPair() }

    override fun getItems(): List<MediaUploadItem> = jobs.keys.map { it.toLegacy() }

    override val finishedItems: List<MediaUploadItem>
        get() = jobs.filterValues { it.completedSuccessfully() }.keys.map { it.toLegacy() }.toList()

    /**
     * In kotlinx.coroutines a job that ends with an exception also reports `isCancelled`, so this
     * list covers failed uploads as well as cancelled ones.
     */
    override val failedItems: List<MediaUploadItem>
        get() = jobs.filterValues { it.completedUnsuccessfully() }.keys.map { it.toLegacy() }.toList()

    @Throws(InterruptedException::class)
    override fun getMediaCollection(): MediaCollection? = runBlocking {
        resolveCollection()?.let { MediaCollection(it.toString()) }
    }

    override fun upload(mediaUploadItems: List<MediaUploadItem>) {
        // Items are transformed before they are wrapped, so the keys in `jobs` come from the
        // transformed items. The listener calls below still receive the caller's original list.
        val newItems = mediaUploadItems
            .map { itemTransformer.transform(it) }
            .map { NewMediaUploadItem(it) }

        // Enqueue items
        val newJobs = newItems.map {
            it to async {
                // Each job resolves the collection for itself, so `collectionRequest` is asked
                // once per item, not once per batch.
                val collection = resolveCollection()
                upload(context, it, collection)
            }
        }.toMap()
        jobs.putAll(newJobs)

        // Await for items in background
        launch {
            onMain { uploadItemsAdded(mediaUploadItems) }

            runCatching {
                newJobs.values.awaitAll()
            }.onSuccess {
                onMain { uploadsFinished(mediaUploadItems, it) }
            }
        }
    }

    override fun upload(mediaUploadItem: MediaUploadItem) =
        upload(listOf(mediaUploadItem))

    override fun uploadAndFinalize(mediaUploadItem: MediaUploadItem) = upload(mediaUploadItem)

    override fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>) = upload(mediaUploadItems)

    override fun cancelUpload(mediaUploadItem: MediaUploadItem) {
        // The key is rebuilt from the given item, so the entry is found only if this wrapper
        // equals the one stored at enqueue time. The internal listener is notified either way.
        jobs.remove(NewMediaUploadItem(mediaUploadItem))?.cancel()
        internalListener?.onUploadItemRemoved(mediaUploadItem)
    }

    override fun resetUploads() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        internalListener?.onUploadsReset()
    }

    override fun setMediaUploaderInternalListener(internalListener: MediaUploader.InternalListener) {
        this.internalListener = internalListener
    }

    /**
     * This treats the batch as done only when every recorded item has completed successfully. For
     * example, 3 items with 2 finished and 1 failed fires neither callback.
     */
    override fun checkForFinishedOrEmptyUploads() {
        if (getItems().isEmpty()) {
            internalListener?.onUploadsEmpty()
        } else if (getItems().size == finishedItems.size) {
            internalListener?.onUploadsFinished(finishedItems, finalizedItems)
            // The `!!` relies on `toPair` always setting a non-null `MediaFile` as the first
            // element.
            listener?.onUploadsDone(this, finishedItems, finalizedItems.map { it.first!! })
        }
    }

    override fun hasItemsInProgress(): Boolean = jobs.values.any { it.isActive }

    override fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String = mediaUploadItem.key

    internal suspend fun upload(
        context: Context,
        uploadItem: NewMediaUploadItem,
        fileCollectionName: CollectionName? = null
    ): FileLocator {
        val legacyItem = uploadItem.toLegacy()
        onMain {
            internalListener?.onUploadStart(legacyItem)
            listener?.onUploadStart(this@NewMediaUploader, legacyItem)
            mediaUploaderEvents.commenced(legacyItem)
        }

        // The failure branch maps the exception to a `MediaServicesError` and reports it on main.
        // `getOrThrow` then rethrows it, so the awaiting Deferred also completes exceptionally.
        return runCatching {
            val result = upload(context, listOf(uploadItem), fileCollectionName)
            result.getValue(uploadItem)
        }.onSuccess {
            onMain { uploadFinished(legacyItem, it) }
        }.onFailure {
            val error = when (it) {
                is ConnectException,
                is SSLHandshakeException,
                is SocketTimeoutException,
                is UnknownHostException -> MediaServicesError.NETWORK_ERROR

                is HttpException ->
                    (if (it.code() == HttpURLConnection.HTTP_FORBIDDEN)
                        MediaServicesError.AUTHENTICATION_ERROR else MediaServicesError.API_ERROR)
                        .apply { setErrorCode(it.code()) }

                is JwtAuthenticateException -> MediaServicesError.JWT_REQUEST_FAILED
                is MediaServicesFileRejectedError -> MediaServicesError.FILE_REJECTED
                else -> MediaServicesError.UNKNOWN
            }

            // Only an `Exception` is attached to the error; other `Throwable`s are mapped to an
            // error without one.
            if (it is Exception) {
                error.setException(it)
            }

            onMain { uploadFailed(legacyItem, error) }
        }.getOrThrow()
    }

    internal suspend fun upload(
        context: Context,
        uploadItems: List<NewMediaUploadItem>,
        fileCollectionName: CollectionName? = null
    ): Map<NewMediaUploadItem, FileLocator> {
        // Items that share a `fileId` collapse to the last one here, and only that one is
        // uploaded.
        val uploadsToBeCreatedByFileId: Map<FileId, NewMediaUploadItem> = uploadItems.associateBy { it.fileId }
        val fileIdsAndDescriptorsMap: Map<FileId, FileDescriptor> = toFileIdsAndDescriptorsMap(
            uploadsToBeCreatedByFileId,
            fileCollectionName
        )

        // Progress is fixed per stage. The batch reaches 0.1 before uploads are created, 0.2
        // after, 0.3 when an item is chunked and 0.4 when its missing chunks are known. It reaches
        // 0.6 before sending, 0.7 after, 0.8 when chunks are attached, 0.9 when the file is
        // created and 1.0 at the end.
        uploadItems.forEach { triggerProgress(it, 0.1) }
        val createdUploads = uploadService.createUploads(
            fileIdsAndDescriptorsMap,
            fileCollectionName
        )
        // Any rejected file aborts the whole batch before chunking begins.
        processRejectedFiles(createdUploads.rejected ?: emptyList())

        // Each file's later calls use the token from this map, and `getValue` throws if the
        // service returned no token for a file id.
        val tokenByFileIdMap: Map<FileId, String> = createdUploads.asMap()

        uploadItems.forEach { triggerProgress(it, 0.2) }
        // The stream opened here is handed to `fileChunker.chunk`, which produces the chunk list
        // for the whole file.
        val chunksByFileIdForEachUpload: Map<FileId, List<Chunk>> =
            uploadsToBeCreatedByFileId.mapValues { (fileId, uploadItem) ->
                fileChunker.chunk(
                    uploadItem.mediaUri.openInputStream(context),
                    tokenByFileIdMap.getValue(fileId)
                ).also { triggerProgress(uploadItem, 0.3) }
            }

        // Only chunks the service reports as missing are sent later. The full chunk list is still
        // used when the chunks are attached to the upload.
        val nonExistentChunksByFileIdForEachUpload: Map<FileId, List<Chunk>> = chunksByFileIdForEachUpload
            .mapValues { (fileId, chunks) ->
                uploadService.determineNonExistentChunks(chunks, tokenByFileIdMap.getValue(fileId))
                    .also { triggerProgress(uploadsToBeCreatedByFileId.getValue(fileId), 0.4) }
            }

        val nonExistentChunksByUploadToBeCreated = nonExistentChunksByFileIdForEachUpload
            .mapKeys { (fileId, _) -> uploadsToBeCreatedByFileId.getValue(fileId) }

        // If two items produce an equal chunk, `toMap` keeps the later item. The chunk is then
        // sent once, with bytes read from that item's file.
        val uploadsToBeCreatedByChunks: Map<Chunk, NewMediaUploadItem> =
            reverseAndFlattenValues(nonExistentChunksByUploadToBeCreated)

        // Chunk bytes are read only when the upload asks for them
        val chunkWithByteArrayDataDataByChunk =
            uploadsToBeCreatedByChunks.mapValues { (chunk, uploadToBeCreated) ->
                lazy {
                    // Each chunk reopens the source URI and reads only its own range, so a chunk's
                    // bytes are loaded only if the service forces the lazy value.
                    fileChunker.readChunk(
                        inputStream = uploadToBeCreated.mediaUri.openInputStream(context),
                        chunk = chunk
                    )
                }
            }

        uploadItems.forEach { triggerProgress(it, 0.6) }
        uploadService.upload(chunkWithByteArrayDataDataByChunk)

        uploadItems.forEach { triggerProgress(it, 0.7) }
        chunksByFileIdForEachUpload.forEach { (fileId: FileId, chunks: List<Chunk>) ->
            uploadService.addChunksToUpload(fileId, tokenByFileIdMap.getValue(fileId), chunks)
            triggerProgress(uploadsToBeCreatedByFileId.getValue(fileId), 0.8)
        }

        // Keys are replaced by the id returned from `createFile`, so the result is keyed by the
        // server-side id rather than the id that was sent. The occurrence key is passed only when
        // one was generated, which happens only when a collection was given.
        val createdItemsByCreatedMediaIds: Map<FileId, NewMediaUploadItem> =
            uploadsToBeCreatedByFileId.mapKeys { (fileId, uploadItem) ->
                uploadService
                    .createFile(
                        fileId,
                        tokenByFileIdMap.getValue(fileId),
                        fileCollectionName,
                        fileIdsAndDescriptorsMap[fileId]?.occurrenceKey?.let { OccurrenceKey(it) },
                        uploadItem.mediaUri.name
                    )
                    .also { triggerProgress(uploadItem, 0.9) }
            }

        // The map is inverted back to item → `FileLocator`. For example, a returned id X in
        // collection C becomes item → FileLocator(X, C), and the collection is null when no
        // collection was given.
        return createdItemsByCreatedMediaIds
            .mapValues { FileLocator(it.key.value, fileCollectionName?.value) }
            .mapKeys { createdItemsByCreatedMediaIds.getValue(it.key) }
            .also { it.keys.forEach { newUpload -> triggerProgress(newUpload, 1.0) } }
    }

    /**
     * When several files are rejected, only the first file's error is thrown. A size-limit
     * rejection carries its size and limit, and any other rejection carries its code.
     */
    private fun processRejectedFiles(rejectedFiles: List<CreatedUploads.RejectedTouchFile>) {
        if (rejectedFiles.isNotEmpty()) {
            val mediaFileRejectedException = when (val rejectedError = rejectedFiles.first().error) {
                is UploadRejectionError.FileSizeLimit -> MediaServicesFileRejectedError.FileSizeLimitError(
                    rejectedError.size,
                    rejectedError.limit
                )
                else -> MediaServicesFileRejectedError.UnknownFileRejectionError(rejectedError.code)
            }
            throw mediaFileRejectedException
        }
    }

    private fun toFileIdsAndDescriptorsMap(
        itemsByFileId: Map<FileId, NewMediaUploadItem>,
        collection: CollectionName?
    ): Map<FileId, FileDescriptor> {
        return itemsByFileId.mapValues { (fileId: FileId, newMediaUploadItem: NewMediaUploadItem) ->
            // A random occurrence key is only assigned when a collection is given
            val occurrenceKeyUuid: String? = collection?.let { UUID.randomUUID().toString() }

            FileDescriptor(
                fileId = fileId.toString(),
                collection = collection?.value,
                occurrenceKey = occurrenceKeyUuid,
                size = newMediaUploadItem.mediaUri.size
            )
        }
    }

    /**
     * Suspends until the `ResolveCollectionResponse` wrapping this continuation resumes it with
     * the collection, which may be null.
     */
    private suspend fun resolveCollection(): CollectionName? {
        return suspendCoroutine { continuation ->
            collectionRequest.collectionRequest(ResolveCollectionResponse(continuation))
        }
    }

    private suspend fun triggerProgress(newMediaUploadItem: NewMediaUploadItem, progress: Double) {
        onMain {
            triggerProgressBlock(newMediaUploadItem, progress)
        }
    }

    /**
     * Turns each list into one entry per element. For example, {A: [c1, c2], B: [c3]} becomes {c1:
     * A, c2: A, c3: B}, and a value that appears under two keys maps to the later key.
     */
    private fun <K, V> reverseAndFlattenValues(map: Map<K, Iterable<V>>): Map<V, K> {
        return map.entries.flatMap { (key: K, values: Iterable<V>) ->
            values.map { it to key }
        }.toMap()
    }

    /**
     * Runs the block on the main dispatcher and returns its result, then resumes on the caller's
     * dispatcher.
     */
    private suspend fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        return withContext(dispatcherProvider.main, block)
    }

    internal fun FileLocator.toPair() =
        Pair<MediaFile, MediaCollection>(MediaFile(id.toString()), collectionName.takeIf { it.isNotBlank() }?.let { MediaCollection(it.value) })

    /**
     * A job that threw also reports `isCancelled`, so this check excludes failed jobs.
     */
    private fun Deferred<*>.completedSuccessfully() = isCompleted && !isCancelled

    private fun Deferred<*>.completedUnsuccessfully() = isCompleted && isCancelled
}
