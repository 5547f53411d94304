/*
 * Wraps a Retrofit-generated upload API for chunked media uploads. It creates upload sessions for
 * several files, probes which chunk eTags the server already holds, sends chunk bytes, attaches
 * chunks to an upload id and turns an upload into a file. Every call builds WRITE-type auth
 * headers from a MediaAuthContext. The only state kept is the API proxy and the chunk media type,
 * so instances can be shared.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey

import java.util.Collections
import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UploadService @Inject internal constructor(retrofitCreator: RetrofitCreator) {
    /**
     * Built once per service instance and reused by every method below.
     */
    internal val implementation = retrofitCreator.create(InternalUploadService::class.java)
    /**
     * Media type shared by every chunk request body built in toRequestBody.
     */
    private val chunkRequestBodyMediaType = "application/octet-stream".toMediaTypeOrNull()

    /**
     * Descriptors come from the map's values and item ids from its keys, so both lists follow the
     * same map iteration order.
     */
    internal suspend fun createUploads(fileIdsAndDescriptors: Map<FileId, FileDescriptor>, collection: CollectionName?): CreatedUploads =
        implementation.createUploadsWithFiles(
            descriptors = FileDescriptors(fileIdsAndDescriptors.values.toList()),
            headers = MediaAuthContext(
                itemId = null, collectionName = collection, type = MediaAuthContext.Type.WRITE, itemIds = fileIdsAndDescriptors.keys.toList()
            ).toHeaders()
        ).get()

    /**
     * Each batch of up to 100 eTags is probed in its own coroutine, and coroutineScope waits for
     * all of them. For example, 250 chunks give batches of 100, 100 and 50, so three probe calls.
     * The list is synchronized because these coroutines may add to it from different threads.
     */
    suspend fun determineNonExistentChunks(chunks: List<Chunk>, uploadId: String): List<Chunk> {
        val responses = Collections.synchronizedList(mutableListOf<MediaDataResponse<ProbedChunks>>())
        coroutineScope {
            val callHeaders = MediaAuthContext(itemId = null, collectionName = null, type = MediaAuthContext.Type.WRITE).toHeaders()
            for (chunksList in chunks.chunked(100)) {
                launch { responses.add(implementation.probeChunks(uploadId = uploadId, chunks = Chunks(chunksList.map { it.eTag }), headers = callHeaders)) }
            }
        }
        // Per-batch eTag maps are merged with `+`, where a later map wins on a duplicate key. An
        // empty chunks list leaves responses empty, and reduce then throws.
        val existingChunks = responses.map {
            it.get().asBooleanMap()
        }.reduce { result, value ->
            result + value
        }
        // Keep only the chunks the server does not already have
        return chunks.filter { chunk ->
            existingChunks[chunk.eTag] != true
        }
    }

    /**
     * Chunks are sent one after another in map iteration order. Each Lazy is read only when its
     * request body is built, so its bytes are produced as the loop reaches that chunk.
     */
    suspend fun upload(chunks: Map<Chunk, Lazy<ByteArray>>) {
        val callHeaders = MediaAuthContext(itemId = null, collectionName = null, type = MediaAuthContext.Type.WRITE).toHeaders()
        chunks.forEach { (chunk, chunkContent) ->
            implementation.uploadChunk(
                eTag = chunk.eTag,
                uploadId = chunk.uploadId,
                partNumber = chunk.partNumber,
                chunk = chunkContent.toRequestBody(),
                headers = callHeaders
            )
        }
    }

    private fun Lazy<ByteArray>.toRequestBody() =
        value.toRequestBody(chunkRequestBodyMediaType)

    /**
     * The auth context carries the file id, unlike the chunk calls.
     */
    suspend fun addChunksToUpload(fileId: FileId, uploadId: String, chunks: List<Chunk>) {
        implementation.addChunksToUpload(
            uploadId = uploadId,
            chunks = Chunks(chunks.map { it.eTag }),
            headers = MediaAuthContext(itemId = fileId, collectionName = null, type = MediaAuthContext.Type.WRITE).toHeaders()
        )
    }

    /**
     * The given fileId goes out as replaceFileId. The returned FileId is built from the id in the
     * response.
     */
    suspend fun createFile(fileId: FileId, uploadId: String, collection: CollectionName?, occurrenceKey: OccurrenceKey?, name: String): FileId =
        FileId(
            implementation.createFile(
                collection = collection?.value,
                occurrenceKey = occurrenceKey?.value,
                replaceFileId = fileId.value,
                headers = MediaAuthContext(itemId = fileId, type = MediaAuthContext.Type.WRITE, collectionName = collection).toHeaders(),
                createFile = CreateFile(uploadId = uploadId, name = name)
            ).get().id
        )
}
