package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One upload runs in this order: createUploadsWithFiles for an uploadId, optionally probeChunks,
 * then uploadChunk once per chunk from FileChunker, with eTag set to the chunk's sha1 and
 * partNumber counting from 1. After that, addChunksToUpload attaches them and createFile assembles
 * the file. uploadChunk and addChunksToUpload return nothing, so a failed call is the only signal
 * they give.
 */
internal interface InternalUploadService {
    /**
     * Returns a list of uploadIds associated with the body provided.
     */
    @POST("upload/createWithFiles")
    suspend fun createUploadsWithFiles(
        @Body descriptors: FileDescriptors,
        @HeaderMap headers: MediaAuthHeaders,
    ): MediaDataResponse<CreatedUploads>

    /**
     * Returns those chunks and their status.
     */
    @POST("chunk/probe")
    suspend fun probeChunks(
        @Query("uploadId") uploadId: String,
        @Body chunks: Chunks,
        @HeaderMap headers: MediaAuthHeaders,
    ): MediaDataResponse<ProbedChunks>

    /**
     * Uploads the chunk to be assembled later.
     * The chunk must be preceded by a call (or multiple calls) to [createUploadsWithFiles] and an optional
     * call (or multiple calls) to [probeChunks] for the `uploadId` to be valid.
     * @param uploadId. It is the uploadId returned by [createUploadsWithFiles].
     * @param eTag. It is the sha1 property of the [Chunk] requested to upload.
     * @param partNumber. It is the sequence number of the chunk in the assembled file that this chunk will be uploaded to. Starts at 1, not 0.
     */
    @PUT("chunk/{eTag}")
    suspend fun uploadChunk(
        @Path("eTag") eTag: String,
        @Query("uploadId") uploadId: String,
        @Query("partNumber") partNumber: Int,
        @Body chunk: RequestBody,
        @HeaderMap headers: MediaAuthHeaders,
    )

    /**
     * Adds the uploaded [Chunks] to the upload.
     * @param uploadId. It is the uploadId returned by [createUploadsWithFiles].
     * Once the upload is complete, the file can be created by calling [createFile].
     */
    @PUT("upload/{uploadId}/chunks")
    suspend fun addChunksToUpload(
        @Path("uploadId") uploadId: String,
        @Body chunks: Chunks,
        @HeaderMap headers: MediaAuthHeaders,
    )


    /**
     * Saves all the uploaded chunks into a file and stores to media backend.
     * @param createFile. It is the list of the chunks properties and the uploadId that each chunk needs to be associated with.
     */
    @POST("file/upload")
    suspend fun createFile(
        @Query("collection") collection: String?,
        @Query("occurrenceKey") occurrenceKey: String?,
        @Query("replaceFileId") replaceFileId: String?,
        @Body createFile: CreateFile,
        @HeaderMap headers: MediaAuthHeaders
    ): MediaDataResponse<CreatedFile>
}
