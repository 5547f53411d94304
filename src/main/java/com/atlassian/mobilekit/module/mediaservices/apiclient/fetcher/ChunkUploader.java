package com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher;

import com.atlassian.media.model.ChunkProbeRequestModel;
import com.atlassian.media.model.FileUploadRequestModel;
import com.atlassian.media.model.PutChunkListModel;
import com.atlassian.media.request.CreateChunkProbeRequest;
import com.atlassian.media.request.CreateFileUploadRequest;
import com.atlassian.media.request.CreateUploadRequest;
import com.atlassian.media.request.UpdateChunkRequest;
import com.atlassian.media.request.UpdateUploadChunksRequest;
import com.atlassian.media.response.CreateChunkProbeResponse;
import com.atlassian.media.response.CreateFileUploadResponse;
import com.atlassian.media.response.CreateUploadResponse;
import com.atlassian.media.response.UpdateChunkResponse;
import com.atlassian.media.response.UpdateUploadChunksResponse;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.Chunk;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * Responsible for uploading files chunk by chunk.
 */
public class ChunkUploader extends ApiClientBase {
    private static final String TAG = "ChunkUploader";

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the most a single read can place into one chunk.
     */
    private static final int CHUNK_SIZE = 5 * 1024 * 1024;

    /**
     * A single 5 MiB buffer is shared by chunking, uploading and putChunk. Calls on one instance
     * must not overlap, or one of them overwrites bytes that another is still hashing or sending.
     */
    private final ByteBuffer byteBuffer = ByteBuffer.allocate(CHUNK_SIZE);
    private final ChunkUploaderListener chunkUploaderListener;

    private ProgressTracker progressTracker;

    /**
     * This is the batch size for both chunk probes and chunk-list posts. For example, 250 chunks
     * go out as [0,100), [100,200) and [200,250).
     */
    private final int UPDATE_OFFSET = 100;

    public ChunkUploader(MediaServicesAuth mediaServicesAuth, String baseUrl, MediaApiClientConfiguration configuration, ChunkUploaderListener chunkUploaderListener) {
        super(mediaServicesAuth, baseUrl, configuration);
        this.chunkUploaderListener = chunkUploaderListener;
    }

    private List<Chunk> chunkFile(final UploadConfiguration configuration) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException, NoSuchAlgorithmException {
        this.progressTracker.publish(MediaStatus.CHUNKING);
        InputStream inputStream = configuration.getInputStream();

        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return null;
        }

        int i = CHUNK_SIZE;
        int len = -1;

        byte[] bytes = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();

        try {
            len = inputStream.read(bytes, offset, i);
        } catch (IOException e) {
            DebugUtils.printExceptionStackTrace(e);
        }

        // An empty stream, or an IOException on the first read (which leaves len at -1), fails
        // with CLIENT_ERROR, so an empty file never yields chunks.
        if (len == -1) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return null;
        }

        final List<Chunk> chunks = new ArrayList<>();

        do {
            // Cancellation returns null without calling onFailed. Callers treat null as stop
            // either way.
            if (cancelled) {
                return null;
            }

            final int size = chunks.size();
            // The buffer is copied because the next read below overwrites it while this chunk is
            // still being hashed. Without the copy the hash could cover bytes from the following
            // chunk.
            final byte[] byteArray = byteBuffer.array().clone();
            final int byteLength = len;

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // hash the chunk on a separate thread while the next one is read
                    try {
                        Chunk chunk = Chunk.fromByteBuffer(byteArray, byteLength);
                        chunks.add(chunk);
                    } catch (NoSuchAlgorithmException e) {
                        DebugUtils.printExceptionStackTrace(e);
                    }
                }
            });

            t.start();

            progressTracker.publishSecondaryProgress(len);

            try {
                len = inputStream.read(bytes, offset, i);
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }

            try {
                // Joining before the next iteration means only one hashing thread runs at a time.
                // This keeps the chunks list in file order and makes the worker's add visible to
                // the size check that follows.
                t.join();
            } catch (InterruptedException e) {
                DebugUtils.printExceptionStackTrace(e);
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }

            // If the list did not grow, the worker hit NoSuchAlgorithmException and added nothing,
            // so chunking stops with CLIENT_ERROR.
            if (size == chunks.size()) {
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }
        }
        while (len != -1);

        // Chunks are only returned non-empty, and only after chunking progress has been forced to
        // complete.
        if (chunks.isEmpty()) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return null;
        }

        progressTracker.finishSecondaryProgress();

        return chunks;
    }

    /**
     * Probes the server in batches of 100 to learn which chunks it already has. Results are keyed
     * by the chunk's string form and turned back into chunks with an EXISTING or NOT_EXISTING
     * state.
     */
    private List<Chunk> verifyChunks(List<Chunk> chunks) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        final List<Chunk> verifiedChunks = new ArrayList<>();

        int offset = 0;
        int size = chunks.size();

        while (true) {
            if (cancelled) {
                return null;
            }

            int end = offset + UPDATE_OFFSET;
            if (end >= size) {
                end = size;
            }

            List<Chunk> sublist = chunks.subList(offset, end);

            // If offset reaches the end before the results cover every chunk, the empty sublist
            // ends the loop with CLIENT_ERROR rather than looping forever.
            if (sublist.isEmpty()) {
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
            }

            this.progressTracker.publish(MediaStatus.VERIFYING_CHUNKS);

            // The batch is copied so the request model holds its own list instead of a view into
            // chunks.
            List<Chunk> currentChunks = new ArrayList<>(sublist);
            ChunkProbeRequestModel chunkProbeRequestModel = new ChunkProbeRequestModel().withChunks(currentChunks);
            request = new CreateChunkProbeRequest().withAuthorizationProvider(this.mediaServicesAuth).withPayload(chunkProbeRequestModel);
            CreateChunkProbeResponse createChunkProbeResponse = this.mediaApiClient.getChunksModule().createChunkProbe((CreateChunkProbeRequest) request);

            if (createChunkProbeResponse == null || createChunkProbeResponse.getOutcome() == null) {
                MediaServicesError error = MediaServicesError.NETWORK_ERROR;
                this.chunkUploaderListener.onFailed(error);
                return null;
            }
            int statusCode = createChunkProbeResponse.getOutcome().getStatusCode();
            switch (statusCode) {
                case 200:   // Success
                    if (createChunkProbeResponse.getPayload() == null || createChunkProbeResponse.getPayload().getData() == null) {
                        MediaServicesError error = MediaServicesError.API_ERROR;
                        error.setErrorCode(statusCode);
                        this.chunkUploaderListener.onFailed(error);
                        return null;
                    }
                    Map<String, Object> results = createChunkProbeResponse.getPayload().getData().getResults();
                    if (results == null || results.isEmpty()) {
                        MediaServicesError error = MediaServicesError.API_ERROR;
                        error.setErrorCode(statusCode);
                        this.chunkUploaderListener.onFailed(error);
                        return null;
                    }
                    for (Chunk probed : currentChunks) {
                        Map<String, Object> properties = (Map<String, Object>) results.get(probed.toString());
                        // Each result must carry a Boolean "exists" entry. It is unboxed here, so
                        // a missing entry throws and is reported through the caller's
                        // RuntimeException handler.
                        boolean exists = (boolean) properties.get("exists");
                        verifiedChunks.add(probed.withStateFromBoolean(exists));
                    }
                    // Returns as soon as the accumulated results cover all chunks. Otherwise it
                    // moves on to the next batch.
                    if (verifiedChunks.size() >= chunks.size()) {
                        if (verifiedChunks.isEmpty()) {
                            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                            return null;
                        }
                        return verifiedChunks;
                    }
                    offset = end;
                    break;
                case 403: {
                    MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                    error.setErrorCode(statusCode);
                    this.chunkUploaderListener.onFailed(error);
                    return null;
                }
                default: {
                    MediaServicesError error = MediaServicesError.API_ERROR;
                    error.setErrorCode(statusCode);
                    this.chunkUploaderListener.onFailed(error);
                    return null;
                }
            }
        }
    }

    /**
     * Used when no chunk needs uploading. It posts the whole chunk list in batches of 100 and
     * stops at the first failed batch, because that call has already notified the listener.
     */
    private void postFullChunkListToUploadEndpoint(UUID uploadId, List<Chunk> chunks) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        int offset = 0;

        while (true) {
            if (cancelled) {
                return;
            }

            progressTracker.publishPrimaryProgress(offset == 0 ? 0 : UPDATE_OFFSET * CHUNK_SIZE);

            int exclusiveEndOfSublist = offset + UPDATE_OFFSET;
            List<Chunk> sublist = chunks.subList(offset, exclusiveEndOfSublist < chunks.size() ? exclusiveEndOfSublist : chunks.size());

            // A false return means onFailed was already called, so this method just stops.
            if (!postPartChunkListForUploadEndpoint(uploadId, sublist, offset)) return;

            offset = exclusiveEndOfSublist;
            if (offset >= chunks.size()) {
                progressTracker.finishPrimaryProgress();
                this.chunkUploaderListener.onUpdateChunks(chunks);
                this.chunkUploaderListener.onSuccess();
                return;
            }
        }
    }

    /**
     * Posts one batch of chunk strings together with the batch's start index in the full list. It
     * returns true only on 200, and every false return has already called onFailed.
     */
    private boolean postPartChunkListForUploadEndpoint(UUID uploadId, List<Chunk> sublist, int offset) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        List<String> stringChunksList = new ArrayList<>();
        for (Chunk chunk : sublist) {
            stringChunksList.add(chunk.toString());
        }

        PutChunkListModel putChunkListModel = new PutChunkListModel().withChunks(stringChunksList).withOffset(offset);
        request = new UpdateUploadChunksRequest().withAuthorizationProvider(this.mediaServicesAuth).withUploadId(uploadId).withPayload(putChunkListModel);
        UpdateUploadChunksResponse createUpdateUploadChunksResponse = this.mediaApiClient.getUploadsModule().updateUploadChunks((UpdateUploadChunksRequest) request);

        if (createUpdateUploadChunksResponse == null || createUpdateUploadChunksResponse.getOutcome() == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.NETWORK_ERROR);
            return false;
        }

        int statusCode = createUpdateUploadChunksResponse.getOutcome().getStatusCode();
        switch (statusCode) {
            case 200:   // Success
                return true;


            case 403: {
                MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                error.setErrorCode(statusCode);
                this.chunkUploaderListener.onFailed(error);
                return false;
            }

            default: {
                MediaServicesError error = MediaServicesError.API_ERROR;
                error.setErrorCode(createUpdateUploadChunksResponse.getOutcome().getStatusCode());
                this.chunkUploaderListener.onFailed(error);
                return false;
            }
        }
    }

    /**
     * Reads the file chunk by chunk, uploads the chunks the server lacks, and posts the chunk list
     * every 100 chunks. It ends with onUpdateChunks and then onSuccess.
     */
    private void uploadChunksForUploadEndpoint(List<Chunk> chunks, UUID uploadId, UploadConfiguration configuration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        byte[] bytes = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();

        InputStream inputStream = configuration.getInputStream();

        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return;
        }

        List<Chunk> currentChunks = new ArrayList<>();
        int len;
        int i = 0;
        int uploadChunksOffset = 0;

        for (Chunk chunk : chunks) {
            if (cancelled) {
                return;
            }

            // The stream is read again from the start, in the same order as chunking. Each read
            // then refills the shared buffer with the bytes of the chunk at the same index, so
            // chunks must stay in file order.
            try {
                len = inputStream.read(bytes, offset, CHUNK_SIZE);
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                MediaServicesError error = MediaServicesError.CLIENT_ERROR;
                error.setException(e);
                this.chunkUploaderListener.onFailed(error);
                return;
            }

            switch (chunk.getState()) {
                case EXISTING:
                    // Chunks the server already has are counted as uploaded bytes without being
                    // sent.
                    this.progressTracker.publishPrimaryProgress(len);
                    currentChunks.add(chunk.withStateFromBoolean(true));
                    break;
                case NOT_EXISTING:
                    // putChunk sends whatever the shared buffer currently holds, so the read above
                    // must come first.
                    chunk = putChunk(chunk, len);
                    if (chunk == null) {
                        return;
                    }

                    currentChunks.add(chunk.withStateFromBoolean(true));
                    break;
                case UNKNOWN:
                default:
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return;
            }

            // post the chunk list in batches of UPDATE_OFFSET
            i = i + 1;
            if (i % UPDATE_OFFSET == 0) {
                // After every 100 processed chunks, that batch is posted with its start index. For
                // example, after chunk 100 it posts [0,100) at offset 0, and the next batch starts
                // at 100.
                if (!postPartChunkListForUploadEndpoint(uploadId, chunks.subList(uploadChunksOffset, uploadChunksOffset + UPDATE_OFFSET), uploadChunksOffset)) return;

                i = 0;
                // The next batch starts right after the chunks already handled, which keeps the
                // offsets sent to the server contiguous.
                uploadChunksOffset = currentChunks.size();
            }
        }

        if (!currentChunks.isEmpty()) {
            // This posts the rest that did not fill a whole batch. With 250 chunks it posts
            // [200,250) at offset 200.
            if (!postPartChunkListForUploadEndpoint(uploadId, chunks.subList(uploadChunksOffset, currentChunks.size()), uploadChunksOffset)) return;
        }

        this.progressTracker.finishPrimaryProgress();
        this.chunkUploaderListener.onUpdateChunks(currentChunks);
        this.chunkUploaderListener.onSuccess();
    }

    /**
     * Does the same as the method above without posting the chunk list. Chunks are only uploaded
     * individually.
     */
    private void uploadChunksForChunkEndpoint(List<Chunk> chunks, UploadConfiguration configuration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        byte[] bytes = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();

        InputStream inputStream = configuration.getInputStream();

        if (inputStream == null) {
            this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
            return;
        }

        List<Chunk> currentChunks = new ArrayList<>();
        int len;

        for (Chunk chunk : chunks) {
            if (cancelled) {
                return;
            }

            try {
                len = inputStream.read(bytes, offset, CHUNK_SIZE);
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                MediaServicesError error = MediaServicesError.CLIENT_ERROR;
                error.setException(e);
                this.chunkUploaderListener.onFailed(error);
                return;
            }

            switch (chunk.getState()) {
                case EXISTING:
                    this.progressTracker.publishPrimaryProgress(len);
                    currentChunks.add(chunk.withStateFromBoolean(true));
                    break;
                case NOT_EXISTING:
                    chunk = putChunk(chunk, len);
                    if (chunk == null) {
                        return;
                    }

                    currentChunks.add(chunk.withStateFromBoolean(true));
                    break;
                case UNKNOWN:
                default:
                    this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                    return;
            }
        }

        this.progressTracker.finishPrimaryProgress();
        this.chunkUploaderListener.onUpdateChunks(currentChunks);
        this.chunkUploaderListener.onSuccess();
    }

    private Chunk updateOrSkipChunk(Chunk chunk, int len) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException {
        switch (chunk.getState()) {
            case EXISTING:
                this.progressTracker.publishPrimaryProgress(len);
                return chunk.withStateFromBoolean(true);
            case NOT_EXISTING:
                chunk = putChunk(chunk, len);
                if (chunk != null) {
                    return chunk.withStateFromBoolean(true);
                } else {
                    return null;
                }
            case UNKNOWN:
            default:
                this.chunkUploaderListener.onFailed(MediaServicesError.CLIENT_ERROR);
                return null;
        }
    }

    private List<Chunk> chunkFileAndVerifyChunks(UploadConfiguration configuration) throws SocketTimeoutException, TimeoutException, ConnectException, UnknownHostException, NoSuchAlgorithmException {
        List<Chunk> chunks;

        // Chunks whose states are all known (none UNKNOWN) are reused as they are, which skips
        // re-reading, hashing and probing the file. A null or empty list always falls through to
        // chunking.
        if (hasOnlyVerifiedChunks(configuration.getChunks())) {
            chunks = configuration.getChunks();
        } else {
            chunks = chunkFile(configuration);

            if (chunks == null || chunks.isEmpty()) {
                return null;
            }

            // The listener receives the hashed chunks before probing, then again below with their
            // server states. A failure during probing therefore still leaves the hashes reported.
            this.chunkUploaderListener.onUpdateChunks(chunks);

            chunks = verifyChunks(chunks);

            if (chunks == null || chunks.isEmpty()) {
                return null;
            }

            this.chunkUploaderListener.onUpdateChunks(chunks);
        }

        return chunks;
    }

    /**
     * Chunks the given file and uploads all chunks to upload/{id} endpoint
     */
    public void uploadToUploadEndpoint(final UploadConfiguration configuration) {
        List<Chunk> chunks;
        // A new tracker per upload resets both fractions to 0, with getSize() as the denominator.
        this.progressTracker = new ProgressTracker(configuration.getSize());

        try {
            progressTracker.publish(MediaStatus.FETCHING_UPLOAD_ID);

            UUID uuid = getUploadId();

            if (uuid == null) return;

            this.chunkUploaderListener.onUploadIdFetched(uuid);

            chunks = chunkFileAndVerifyChunks(configuration);

            if (chunks == null || chunks.isEmpty()) {
                return;
            }

            // When every chunk already exists on the server, only the chunk list is posted and the
            // stream is not read again. Otherwise the missing chunks are uploaded.
            if (hasOnlyExistingChunks(chunks)) {
                postFullChunkListToUploadEndpoint(uuid, chunks);
            } else {
                uploadChunksForUploadEndpoint(chunks, uuid, configuration);
            }
        } catch (TimeoutException | SocketTimeoutException | ConnectException | UnknownHostException | RuntimeException e) {
            DebugUtils.printExceptionStackTrace(e);
            MediaServicesError error = MediaServicesError.NETWORK_ERROR;
            error.setException(e);
            this.chunkUploaderListener.onFailed(error);
        } catch (Exception e) {
            DebugUtils.printExceptionStackTrace(e);
            MediaServicesError error = MediaServicesError.UNKNOWN;
            error.setException(e);
            this.chunkUploaderListener.onFailed(error);
        }
    }

    private boolean hasOnlyExistingChunks(List<Chunk> chunks) {
        for (Chunk chunk : chunks) {
            if (chunk.getState() != Chunk.State.EXISTING) {
                return false;
            }
        }
        return true;
    }

    private boolean hasOnlyVerifiedChunks(List<Chunk> chunks) {
        if (chunks == null || chunks.isEmpty()) {
            return false;
        }
        for (Chunk chunk : chunks) {
            if (chunk.getState() == Chunk.State.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the new upload id, or null after onFailed has been called. Success is 201 here, not
     * 200.
     */
    private UUID getUploadId() throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        request =
            new CreateUploadRequest().
                withAuthorizationProvider(this.mediaServicesAuth).
                withCreateUpTo(1);

        CreateUploadResponse createUploadResponse = this.mediaApiClient.getUploadsModule().createUpload((CreateUploadRequest) request);

        if (createUploadResponse == null || createUploadResponse.getOutcome() == null) {
            MediaServicesError error = MediaServicesError.NETWORK_ERROR;
            this.chunkUploaderListener.onFailed(error);
            return null;
        }

        int statusCode = createUploadResponse.getOutcome().getStatusCode();
        switch (statusCode) {
            case 201: // Success
                if (createUploadResponse.getPayload() == null || createUploadResponse.getPayload().getData() == null) {
                    MediaServicesError error = MediaServicesError.API_ERROR;
                    error.setErrorCode(statusCode);
                    this.chunkUploaderListener.onFailed(error);
                    return null;
                }
                return createUploadResponse.getPayload().getData().get(0).getId();

            case 403: {
                MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                error.setErrorCode(statusCode);
                this.chunkUploaderListener.onFailed(error);
                return null;
            }

            default: {
                MediaServicesError error = MediaServicesError.API_ERROR;
                error.setErrorCode(statusCode);
                this.chunkUploaderListener.onFailed(error);
                return null;
            }
        }
    }

    /**
     * Unlike the other calls, this one hands the raw response and any network exception to the
     * caller instead of the listener.
     */
    public CreateFileUploadResponse finalizeFileForUploadEndpoint(UUID uuid, String mimeType, String filename, String collection) throws TimeoutException, SocketTimeoutException, ConnectException, UnknownHostException {
        FileUploadRequestModel fileUploadRequestModel = new FileUploadRequestModel().withUploadId(uuid).withMimeType(mimeType).withName(filename);
        request = new CreateFileUploadRequest().withAuthorizationProvider(this.mediaServicesAuth).withCollection(collection).withPayload(fileUploadRequestModel);
        return this.mediaApiClient.getFilesModule().createFileUpload((CreateFileUploadRequest) request);
    }

    /**
     * Returns the chunk marked EXISTING, or null after onFailed has been called.
     */
    private Chunk putChunk(Chunk chunk, int len) throws TimeoutException, SocketTimeoutException, UnknownHostException, ConnectException {
        Sawyer.unsafe.d(TAG, "Upload chunk: %s", chunk.getSha1Hash());

        // The stream wraps the first len bytes of the shared buffer, so progress is reported as
        // the request body is consumed.
        UploadInputStream uploadInputStream = new UploadInputStream(byteBuffer.array(), byteBuffer.arrayOffset(), len);
        request = new UpdateChunkRequest().withAuthorizationProvider(this.mediaServicesAuth).withPayload(uploadInputStream).withEtag(chunk);
        UpdateChunkResponse updateChunkResponse = this.mediaApiClient.getChunksModule().updateChunk((UpdateChunkRequest) request);

        if (updateChunkResponse == null || updateChunkResponse.getOutcome() == null) {
            MediaServicesError error = MediaServicesError.NETWORK_ERROR;
            this.chunkUploaderListener.onFailed(error);
            return null;
        }

        int status = updateChunkResponse.getOutcome().getStatusCode();
        switch (status) {
            case 200: // Success
            // Both 200 and 201 mean the chunk is stored.
            case 201:
                return chunk.withStateFromBoolean(true);

            case 403: {
                MediaServicesError error = MediaServicesError.AUTHENTICATION_ERROR;
                error.setErrorCode(status);
                this.chunkUploaderListener.onFailed(error);
                return null;
            }

            default: {
                MediaServicesError error = MediaServicesError.API_ERROR;
                error.setErrorCode(status);
                this.chunkUploaderListener.onFailed(error);
                return null;
            }
        }
    }

    /**
     * Every path that returns null or false after a server or input problem has already called
     * onFailed once. Cancellation calls nothing.
     */
    public interface ChunkUploaderListener {
        void onFailed(MediaServicesError error);

        void onSuccess();

        void onUpdateChunks(List<Chunk> chunks);

        void onUploadIdFetched(UUID uuid);

        void onProgress(MediaUploader.UploaderProgress progress);
    }

    /**
     * getInputStream is called once for chunking and again for uploading. Both reads assume the
     * stream begins at the start of the same content whose length is getSize().
     */
    public interface UploadConfiguration {
        InputStream getInputStream();

        long getSize();

        List<Chunk> getChunks();
    }

    /**
     * Reports each read of the request body as uploaded bytes.
     */
    private class UploadInputStream extends ByteArrayInputStream {
        public UploadInputStream(byte[] buf, int offset, int length) {
            super(buf, offset, length);
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) {
            int len = super.read(buffer, byteOffset, byteCount);
            if(progressTracker != null) {
                progressTracker.publishPrimaryProgress(len);
            }
            return len;
        }
    }

    /**
     * Tracks two fractions of size: primary for uploaded bytes and secondary for chunked bytes.
     * Both are sent together in every progress event.
     */
    private class ProgressTracker {
        long size;
        long primaryProgress = 0;
        double lastPrimaryProgress = 0;
        long secondaryProgress = 0;
        double lastSecondaryProgress = 0;

        public ProgressTracker(long size) {
            this.size = size;
        }

        public void publishPrimaryProgress(int metaProgress) {
            primaryProgress += metaProgress;
            double newProgress = (double) primaryProgress / (double) size;
            // An event is only published when the fraction grows, so repeated or zero-length reads
            // send nothing.
            if (chunkUploaderListener != null && newProgress > lastPrimaryProgress) {
                lastPrimaryProgress = newProgress;
                publish(MediaStatus.UPLOADING);
            }
        }

        /**
         * This forces the fraction to exactly 1.0 even when the counted bytes differ from size.
         */
        public void finishPrimaryProgress() {
            primaryProgress = size;
            lastPrimaryProgress = 1.0;
            publish(MediaStatus.UPLOADING);
        }

        public void publishSecondaryProgress(int metaProgress) {
            secondaryProgress += metaProgress;
            double newProgress = (double) secondaryProgress / (double) size;
            if (chunkUploaderListener != null && newProgress > lastSecondaryProgress) {
                lastSecondaryProgress = newProgress;
                publish(MediaStatus.CHUNKING);
            }
        }

        public void finishSecondaryProgress() {
            secondaryProgress = size;
            lastSecondaryProgress = 1.0;
            publish(MediaStatus.CHUNKING);
        }

        private void publish(MediaStatus status) {
            MediaUploader.UploaderProgress progress = new MediaUploader.UploaderProgress(status, lastPrimaryProgress, lastSecondaryProgress);
            chunkUploaderListener.onProgress(progress);
        }
    }
}
