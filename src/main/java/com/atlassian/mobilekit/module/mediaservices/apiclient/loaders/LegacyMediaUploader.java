/*
 * Uploads media items one at a time from a queue. Each upload call transforms the items, enqueues
 * them and then tries to start the next one. Starting is allowed only when no item is preparing
 * and no task is running. A started item optionally fetches its collection, then requests write
 * auth, then runs an AsyncTask that sends chunks through ChunkUploader and, when the item asks for
 * it, finalizes the file to get a MediaFile id. Every outcome passes through the inner Listener,
 * which records analytics, updates the queue's finished or failed lists, notifies both the
 * internal and public listeners, and calls uploadFromQeue again so the queue keeps draining. The
 * fields preparingItem and uploadTask together act as the single upload slot, and resetUploads and
 * cancelUpload clear them.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import android.os.AsyncTask;

import androidx.core.util.Pair;

import com.atlassian.media.codegen.ResponseWithPayload;
import com.atlassian.media.model.FileModel;
import com.atlassian.media.response.CreateFileUploadResponse;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher.ChunkUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.Chunk;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaApiFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.queue.MediaUploaderQueue;
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.MediaUploaderEvents;
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaCollectionFetchedListener;
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class LegacyMediaUploader extends BaseLoader implements MediaUploader {
    /**
     * Uses the MediaUploader interface's simple name, so log lines carry the interface name rather
     * than this class's name.
     */
    private static final String TAG = MediaUploader.class.getSimpleName();
    /**
     * Passed to the MediaUploaderEvents constructor alongside the anonymous tracking setting.
     */
    private static final int UPLOADER_VERSION = 1;

    private final Listener listener;
    /**
     * Holds every item plus its finished, failed and finalized lists, and every state query in
     * this class reads from it.
     */
    private final MediaUploaderQueue queue = new MediaUploaderQueue();
    private final MediaCollectionRequest mediaCollectionRequest;
    /**
     * Instance field initializers run after the super constructor call, so the configuration read
     * here is already set by BaseLoader.
     */
    private final MediaUploaderEvents mediaUploaderEvents = new MediaUploaderEvents(getMediaServicesConfiguration().getAtlassianAnonymousTracking(), UPLOADER_VERSION);
    private MediaUploadItemTransformer mediaUploadItemTransformer;
    private UploaderListener uploaderListener;
    private InternalListener internalListener;
    private MediaCollectionFetchedListener mediaCollectionFetchedListener;
    /**
     * Task for the item currently uploading, or null when none has been created since the last
     * reset, cancel or empty queue.
     */
    private UploadTask uploadTask;
    /**
     * Item whose collection or auth request is still pending; while it is non-null, uploadFromQeue
     * will not start another item.
     */
    private MediaUploadItem preparingItem;


    /**
     * The cast selects the MediaCollectionRequest overload, because a bare null would match both
     * three-argument constructors; with a null request, files upload without a collection.
     */
    public LegacyMediaUploader(MediaServicesConfiguration mediaServicesConfiguration) {
        this(mediaServicesConfiguration, (MediaCollectionRequest)null);
    }

    /**
     * Builds the collection request from a fixed collection through the inherited
     * getDefaultCollectionRequestOrNull.
     */
    public LegacyMediaUploader(MediaServicesConfiguration mediaServicesConfiguration, MediaCollection mediaCollection) {
        super(mediaServicesConfiguration);
        listener = new Listener();
        mediaCollectionRequest = getDefaultCollectionRequestOrNull(mediaCollection);
    }

    /**
     * @param mediaCollectionRequest - nullable MediaCollectionRequest. Used during media upload to fetch the
     *                               collection the file will be uploaded to. If null, files are uploaded
     *                               without a collection.
     */
    public LegacyMediaUploader(MediaServicesConfiguration mediaServicesConfiguration, MediaCollectionRequest mediaCollectionRequest) {
        super(mediaServicesConfiguration);
        this.mediaCollectionRequest = mediaCollectionRequest;
        listener = new Listener();
    }

    public void setMediaUploaderListener(UploaderListener callback) {
        this.uploaderListener = callback;
    }

    @Override
    public MediaUploader withMediaUploaderListener(UploaderListener callback) {
        setMediaUploaderListener(callback);
        return this;
    }

    @Override
    public MediaUploader withMediaUploadItemTransformer(MediaUploadItemTransformer mediaUploadItemTransformer) {
        // The transformer is applied in upload before items are enqueued, so only items added
        // after this call are transformed.
        this.mediaUploadItemTransformer = mediaUploadItemTransformer;
        return this;
    }

    /**
     * The listener is told about each fetched collection just before auth is requested for that
     * collection.
     */
    public MediaUploader withMediaCollectionFetchedListener(MediaCollectionFetchedListener mediaCollectionFetchedListener) {
        this.mediaCollectionFetchedListener = mediaCollectionFetchedListener;
        return this;
    }

    /**
     * @param internalListener sets internal listener.
     */
    @Override
    public void setMediaUploaderInternalListener(InternalListener internalListener) {
        this.internalListener = internalListener;
    }

    @Override
    public void resetUploads() {
        // Cancelling the task first means its onPostExecute sees isCancelled and reports nothing
        // for the dropped item.
        if (uploadTask != null) {
            uploadTask.cancelTask();
            uploadTask = null;
        }
        // Clearing this makes a still-pending auth success callback fail its equality check and
        // drop the item rather than start a task.
        preparingItem = null;

        queue.reset();
        listener.onUploadsReset();
    }

    @Override
    public List<MediaUploadItem> getItems() {
        return queue.getAllItems();
    }

    @Override
    public List<MediaUploadItem> getFinishedItems() {
        return queue.getFinishedItems();
    }

    public List<MediaUploadItem> getFinishedItems(boolean includeError) {
        return queue.getFinishedItems(includeError);
    }

    @Override
    public List<MediaUploadItem> getFailedItems() {
        return queue.getFailedItems();
    }

    /**
     * True only when the queue holds no items at all, whatever their state.
     */
    public boolean checkForEmptyUploads() {
        return queue.getAllItems().isEmpty();
    }

    public boolean checkForFinishedUploads() {
        // Compares counts only, using the default finished list; for example, 3 items with 3
        // finished gives true.
        return queue.getAllItems().size() == queue.getFinishedItems().size();
    }

    @Override
    public boolean hasItemsInProgress() {
        // An item counts as in progress when it is neither finished nor failed; for example, 5
        // items with 2 finished and 1 failed gives 5 != 3, which is true.
        return queue.getAllItems().size() != queue.getFinishedItems().size() + queue.getFailedItems().size();
    }

    @Override
    public String getUniqueIdFor(MediaUploadItem item) {
        // The item's own key serves as its unique id, so two items with the same key are
        // indistinguishable here.
        return item.getKey();
    }

    /**
     * Checks whether uploads are empty or finished and calls the listeners if so.
     */
    @Override
    public void checkForFinishedOrEmptyUploads() {
        // The empty check must come first, since an empty queue would also pass the finished check
        // (0 == 0) and would otherwise report onUploadsFinished with no items.
        if (checkForEmptyUploads()) {
            listener.onUploadsEmpty();
        } else if (checkForFinishedUploads()) {
            listener.onUploadsFinished(getFinishedItems(), getFinalizedItems());
        }
    }

    @Override
    public List<Pair<MediaFile, MediaCollection>> getFinalizedItems() {
        return queue.getFinalizedItems();
    }

    public List<Pair<MediaFile, MediaCollection>> getFinalizedItems(boolean includeError) {
        return queue.getFinalizedItems(includeError);
    }

    @Override
    public void cancelUpload(MediaUploadItem mediaUploadItem) {
        // The cancelled flag is inherited from BaseLoader and is set back to false by the next
        // upload or uploadFromQeue call.
        cancelled = true;

        // Only a task belonging to this exact item is stopped; a task uploading a different item
        // keeps running.
        if (uploadTask != null && uploadTask.mediaUploadItem.equals(mediaUploadItem)) {
            uploadTask.cancelTask();
            uploadTask = null;
        }
        // USER_CANCELLED reaches only the public listener, skips analytics and the failed list,
        // clears preparingItem if it matches this item, and already calls uploadFromQeue before
        // the removal below.
        listener.onUploadError(MediaServicesError.USER_CANCELLED, null, mediaUploadItem);

        // Removal happens after the error report, then the final check announces empty or finished
        // once this item is gone.
        queue.removeFromQueues(mediaUploadItem);
        listener.onUploadItemRemoved(mediaUploadItem);
        checkForFinishedOrEmptyUploads();
    }

    @Override
    public void upload(MediaUploadItem mediaUploadItem) {
        upload(mediaUploadItem, false);
    }

    @Override
    public void upload(List<MediaUploadItem> mediaUploadItems) {
        upload(mediaUploadItems, false);
    }

    @Override
    public void uploadAndFinalize(MediaUploadItem mediaUploadItem) {
        upload(mediaUploadItem, true);
    }

    @Override
    public void uploadAndFinalize(List<MediaUploadItem> mediaUploadItems) {
        upload(mediaUploadItems, true);
    }

    @Override
    public MediaCollection getMediaCollection() {
        // Returns null when no collection request was configured.
        return mediaCollectionRequest == null ? null : mediaCollectionRequest.collectionRequest();
    }

    /**
     * Wraps the item in a one-element list so single and batch uploads share the list overload.
     */
    private void upload(MediaUploadItem mediaUploadItem, boolean finalize) {
        cancelled = false;

        List<MediaUploadItem> mediaUploadItems = new ArrayList<>();
        mediaUploadItems.add(mediaUploadItem);

        upload(mediaUploadItems, finalize);
    }

    private void upload(List<MediaUploadItem> mediaUploadItems, boolean finalize) {
        cancelled = false;

        // The transformed list replaces the caller's list before queuing, so the queue and all
        // listeners only ever see transformed items.
        mediaUploadItems = transformUploadItems(mediaUploadItems);

        // The finalize flag is handed to the queue together with the items.
        queue.addToUploadQueue(mediaUploadItems, finalize);

        // Listeners receive every queued item, not just the ones added by this call.
        listener.onUploadItemsAdded(queue.getAllItems());
        uploadFromQeue();
    }

    private List<MediaUploadItem> transformUploadItems(List<MediaUploadItem> unTransformedItems) {
        // With no transformer, the caller's list is returned as is; otherwise a new list of the
        // same length holds the transformer's outputs in the same order.
        if (mediaUploadItemTransformer == null) {
            return unTransformedItems;
        }

        List<MediaUploadItem> transformedItems = new ArrayList<>();

        for (MediaUploadItem mediaUploadItem : unTransformedItems) {
            transformedItems.add(mediaUploadItemTransformer.transform(mediaUploadItem));
        }

        return transformedItems;
    }

    /**
     * Gate for the single upload slot: for example, while item A is preparing, upload(B) enqueues
     * B and returns here, and B starts when A's finish or error calls this again.
     */
    private void uploadFromQeue() {
        cancelled = false;

        if (preparingItem != null || (uploadTask != null && uploadTask.getTaskStatus() == AsyncTask.Status.RUNNING)) {
            Sawyer.safe.d(TAG, "Task running, waiting for finished");
            return;
        }

        MediaUploadItem item = queue.getNextFileFromUploadQueue();

        // A null next item means nothing is left to start, so the stale task reference is dropped
        // and completion or emptiness is reported.
        if (item == null) {
            Sawyer.safe.d(TAG, "Queue is empty");
            uploadTask = null;
            checkForFinishedOrEmptyUploads();
            return;
        }

        // An item that cannot be uploaded is reported as CLIENT_ERROR; onUploadError adds it to
        // the failed list and calls back here, so the queue moves on to the next item.
        if (!item.canBeUploaded()) {
            Sawyer.safe.e(TAG, "File can't be uploaded");
            listener.onUploadError(MediaServicesError.CLIENT_ERROR, null, item);
            return;
        }

        // Set before any asynchronous request so that calls arriving while the request is pending
        // wait at the gate above.
        preparingItem = item;
        listener.onUploadStart(item);

        // Without a collection request, auth is requested with a null collection.
        if (mediaCollectionRequest == null) {
            requestAuth(item, null);
        } else {
            requestCollectionAndAuth(item);
        }
    }

    private void requestAuth(final MediaUploadItem mediaUploadItem, final MediaCollection mediaCollection) {
        // This FETCHING_JWT progress object is reported now and reused in the failure report so
        // listeners see the stage that failed.
        final MediaUploader.UploaderProgress uploaderProgress = new MediaUploader.UploaderProgress(MediaStatus.FETCHING_JWT);

        listener.onUploadProgress(uploaderProgress, mediaUploadItem);

        // Requests a write-scoped auth context tied to the collection, which may be null.
        requestAuth(new MediaAuthContext(MediaAuthContext.Type.WRITE, null, mediaCollection), new AuthAndBaseUrlRequest() {
            @Override
            public void onSuccess(MediaServicesAuth mediaServicesAuth, String baseUrl) {
                // uploadTask is assigned before execute() so a later uploadFromQeue call finds it
                // RUNNING and waits instead of starting a second task. An item cancelled or reset
                // while its auth was pending is not uploaded.
                if (!mediaUploadItem.equals(preparingItem)) {
                    return;
                }
                preparingItem = null;
                uploadTask = new UploadTask(mediaServicesAuth, baseUrl, mediaUploadItem, mediaCollection);
                uploadTask.execute();
            }

            @Override
            public void onFailed() {
                // onUploadError clears preparingItem for this item and advances the queue.
                listener.onUploadError(MediaServicesError.JWT_REQUEST_FAILED, uploaderProgress, mediaUploadItem);
            }
        });
    }

    private void requestCollectionAndAuth(final MediaUploadItem mediaUploadItem) {
        // The collection is fetched first, and auth is only requested from its success callback.
        final MediaUploader.UploaderProgress uploaderProgress = new MediaUploader.UploaderProgress(MediaStatus.FETCHING_COLLECTION);

        listener.onUploadProgress(uploaderProgress, mediaUploadItem);

        // Reported as a client error with the FETCHING_COLLECTION progress.
        if (mediaCollectionRequest == null) {
            listener.onUploadError(MediaServicesError.CLIENT_ERROR, uploaderProgress, mediaUploadItem);
            return;
        }

        MediaCollectionRequest.Response collectionResponse = new MediaCollectionRequest.Response() {
            @Override
            public void onSuccess(MediaCollection mediaCollection) {
                // Notified before auth is requested, so the listener sees the collection ahead of
                // any upload progress.
                if (mediaCollectionFetchedListener != null) {
                    mediaCollectionFetchedListener.onCollectionFetched(mediaCollection);
                }
                requestAuth(mediaUploadItem, mediaCollection);
            }

            @Override
            public void onFailed() {
                // A collection failure is reported as CLIENT_ERROR, which also frees the slot and
                // moves to the next item.
                listener.onUploadError(MediaServicesError.CLIENT_ERROR, uploaderProgress, mediaUploadItem);
            }
        };

        // The response is passed to the collection request wrapped in a
        // CollectionRequestResultHandler.
        mediaCollectionRequest.collectionRequest(new CollectionRequestResultHandler(collectionResponse));
    }


    /**
     * Accepts and ignores the endpoint.
     */
    @Deprecated
    public void setEndpoint(Endpoint endpoint) {
    }

    /**
     * Accepts and ignores the endpoint and returns this uploader for chaining.
     */
    @Deprecated
    @Override
    public MediaUploader withEndpoint(Endpoint endpoint) {
        return this;
    }


    /**
     * Runs the chunk upload and the optional finalize step in doInBackground. ChunkUploader
     * callbacks record their results on this task instead of throwing. Any error is stored in
     * mediaServicesError and reported on the main thread in onPostExecute.
     */
    private class UploadTask extends LoaderTask {
        private final MediaUploadItem mediaUploadItem;
        private final MediaCollection mediaCollection;
        /**
         * Latest progress from the chunk uploader, sent along with any error so listeners know the
         * last stage reached.
         */
        private MediaUploader.UploaderProgress uploaderProgress;
        /**
         * Any non-null value stops doInBackground before its next step and turns onPostExecute
         * into an error report.
         */
        private MediaServicesError mediaServicesError;
        private final ChunkUploader.ChunkUploaderListener chunkUploaderListener = new ChunkUploader.ChunkUploaderListener() {
            @Override
            public void onUploadIdFetched(UUID uploadId) {
                // Stored on the item because finalize later reads it back through getUploadId.
                mediaUploadItem.setUploadId(uploadId);
            }

            @Override
            public void onUpdateChunks(List<Chunk> chunks) {
                // Stored on the item so that UploadConfiguration.getChunks returns the updated
                // list.
                mediaUploadItem.setChunks(chunks);
            }

            @Override
            public void onProgress(MediaUploader.UploaderProgress uploaderProgress) {
                UploadTask.this.uploaderProgress = uploaderProgress;
                // publishProgress hands the value to onProgressUpdate on the main thread, where
                // listeners are called.
                publishProgress(uploaderProgress);
            }

            @Override
            public void onFailed(MediaServicesError mediaServicesError) {
                // Only recorded here; doInBackground checks it after uploadToUploadEndpoint
                // returns.
                UploadTask.this.mediaServicesError = mediaServicesError;
            }

            @Override
            public void onSuccess() {

            }
        };

        public UploadTask(MediaServicesAuth mediaServicesAuth, String baseUrl, MediaUploadItem mediaUploadItem, MediaCollection mediaCollection) {
            super(mediaServicesAuth, baseUrl);
            this.mediaUploadItem = mediaUploadItem;
            this.mediaCollection = mediaCollection;
        }

        @Override
        protected void cancelTask() {
            // A task that has already finished is left alone, so cancelling it has no effect.
            if (getTaskStatus() == AsyncTask.Status.FINISHED) {
                return;
            }

            super.cancelTask();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);

            // Two payload shapes are accepted: a single progress, or an error followed by a
            // progress; anything else is ignored.
            if (values == null || values.length == 0) {
                return;
            }

            if (values[0] instanceof MediaUploader.UploaderProgress) {
                listener.onUploadProgress((UploaderProgress) values[0], mediaUploadItem);
            } else if (values.length == 2 && values[0] instanceof MediaServicesError && values[1] instanceof UploaderProgress) {
                listener.onUploadError((MediaServicesError) values[0], (UploaderProgress) values[1], mediaUploadItem);
            }
        }

        @Override
        protected FileContainer doInBackground(String... p) {
            // The uploader is kept on the task because finalize reuses it for the finalize
            // request.
            chunkUploader = new ChunkUploader(mediaServicesAuth, baseUrl, mediaApiClientConfiguration, chunkUploaderListener);
            chunkUploader.uploadToUploadEndpoint(new UploadConfiguration());

            // A chunk-stage error skips finalizing, and the null result means onPostExecute
            // reports the stored error.
            if (mediaServicesError != null) {
                return null;
            }

            MediaFile mediaFile = null;

            // When the item does not ask to finalize, mediaFile stays null and the container's
            // pair carries a null file.
            if (mediaUploadItem.shouldFinalize()) {
                mediaFile = finalize(mediaUploadItem);
            }

            if (mediaServicesError != null) {
                return null;
            }

            // Pairs the item's file, or null, with the collection it was uploaded into.
            return new FileContainer(mediaUploadItem, new Pair<>(mediaFile, mediaCollection));
        }

        /**
         * Maps the finalize outcome to a MediaFile or an error. A 201 response with data yields a
         * MediaFile with status PROCESSING. A 403 becomes AUTHENTICATION_ERROR with code 403, and
         * any other status, for example 500, becomes API_ERROR with that code. Timeouts,
         * connection failures, unknown hosts and any RuntimeException map to NETWORK_ERROR, while
         * other exceptions map to API_ERROR.
         */
        private MediaFile finalize(MediaUploadItem mediaUploadItem) {
            ResponseWithPayload response;

            try {
                String collectionName = null;

                if (mediaCollection != null) {
                    collectionName = getCollectionName(mediaCollection);
                }

                // This check sits inside the try block, so the collection name is resolved before
                // an invalid item is rejected.
                if (mediaUploadItem == null || !mediaUploadItem.canBeFinalizedOnUploadEndpoint()) {
                    mediaServicesError = MediaServicesError.CLIENT_ERROR;
                    return null;
                }

                response = chunkUploader.finalizeFileForUploadEndpoint(mediaUploadItem.getUploadId(), mediaUploadItem.getMimeType(), mediaUploadItem.getName(), collectionName);
            } catch (TimeoutException | SocketTimeoutException | ConnectException | UnknownHostException | RuntimeException e) {
                DebugUtils.printExceptionStackTrace(e);
                mediaServicesError = MediaServicesError.NETWORK_ERROR;
                return null;
            } catch (Exception e) {
                DebugUtils.printExceptionStackTrace(e);
                mediaServicesError = MediaServicesError.API_ERROR;
                return null;
            }

            // A missing response or outcome is treated as an API error, not a network error.
            if (response == null || response.getOutcome() == null) {
                mediaServicesError = MediaServicesError.API_ERROR;
                return null;
            }

            switch (response.getOutcome().getStatusCode()) {
                case HttpURLConnection.HTTP_CREATED: {
                    // A 201 still fails when the payload is absent.
                    if (response.getPayload() == null) {
                        mediaServicesError = MediaServicesError.API_ERROR;
                        return null;
                    }

                    // The response is cast to CreateFileUploadResponse to reach the returned file
                    // data.
                    FileModel.DataModel dataModel = ((CreateFileUploadResponse) response).getPayload().getData();

                    if (dataModel == null) {
                        mediaServicesError = MediaServicesError.API_ERROR;
                        return null;
                    }

                    MediaApiFile mediaApiFile = new MediaApiFile();
                    // Only the id and a PROCESSING status are set on the new file.
                    mediaApiFile.setId(dataModel.getId().toString());
                    mediaApiFile.setMediaStatus(MediaStatus.PROCESSING);
                    return new MediaFile(mediaApiFile);
                }

                case HttpURLConnection.HTTP_FORBIDDEN: {
                    mediaServicesError = MediaServicesError.AUTHENTICATION_ERROR;
                    mediaServicesError.setErrorCode(HttpURLConnection.HTTP_FORBIDDEN);
                    return null;
                }

                default:
                    mediaServicesError = MediaServicesError.API_ERROR;
                    mediaServicesError.setErrorCode(response.getOutcome().getStatusCode());
                    return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            if (isCancelled()) {
                return;
            }

            if (mediaServicesError != null) {
                // Sends the last recorded progress along with the error; onUploadError then marks
                // the item failed and advances the queue.
                listener.onUploadError(mediaServicesError, uploaderProgress, mediaUploadItem);
            } else {
                if (!(o instanceof FileContainer)) {
                    return;
                }

                FileContainer fileContainer = (FileContainer) o;

                // A finalize request that produced no file ends here without a report.
                if (mediaUploadItem.shouldFinalize() && fileContainer.getMediaFileOrNull() == null) {
                    return;
                }

                // onUploadFinish records the item as finished and starts the next queued item.
                listener.onUploadFinish(fileContainer.mediaUploadItem, fileContainer.getMediaFileOrNull());
            }
        }

        /**
         * Supplies ChunkUploader with the item's chunks, content stream and size.
         */
        private class UploadConfiguration implements ChunkUploader.UploadConfiguration {
            @Override
            public List<Chunk> getChunks() {
                return mediaUploadItem.getChunks();
            }

            @Override
            public InputStream getInputStream() {
                try {
                    // Any exception while opening the stream yields null instead of propagating.
                    return mediaUploadItem.getInputStream(getMediaServicesConfiguration().getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public long getSize() {
                // A size of zero or less falls back to available() on a fresh stream, which is
                // closed by try-with-resources; for example, a size of 0 with 4096 bytes available
                // returns 4096, and on failure the original value is returned.
                long size = mediaUploadItem.getSize();

                if (size <= 0) {
                    try (InputStream inputStream = getInputStream()) {
                        size = inputStream.available();
                    } catch (Exception e) {
                        DebugUtils.printExceptionStackTrace(e);
                    }
                }

                return size;
            }
        }

        /**
         * Result object that doInBackground hands to onPostExecute.
         */
        private class FileContainer {
            private final MediaUploadItem mediaUploadItem;
            private final Pair<MediaFile, MediaCollection> mediaFile;

            private FileContainer(MediaUploadItem mediaUploadItem, Pair<MediaFile, MediaCollection> mediaFile) {
                this.mediaUploadItem = mediaUploadItem;
                this.mediaFile = mediaFile;
            }

            private Pair<MediaFile, MediaCollection> getMediaFileOrNull() {
                // Returns null when no MediaFile exists, so an upload that was not finalized
                // reports a null pair rather than a pair holding null.
                if (mediaFile.first == null) {
                    return null;
                }

                return mediaFile;
            }
        }
    }

    /**
     * Fans every upload event out to analytics, the queue, the internal listener and the public
     * listener, each of which may be null. Finish and error events also drive the queue onward.
     */
    private class Listener implements InternalListener {

        @Override
        public void onUploadItemsAdded(List<MediaUploadItem> mediaUploadItems) {
            if (internalListener == null) {
                return;
            }

            internalListener.onUploadItemsAdded(mediaUploadItems);
        }

        @Override
        public void onUploadItemRemoved(MediaUploadItem mediaUploadItem) {
            if (internalListener == null) {
                return;
            }

            internalListener.onUploadItemRemoved(mediaUploadItem);
        }

        @Override
        public void onUploadStart(MediaUploadItem mediaUploadItem) {
            // The analytics event is recorded before any listener is called.
            mediaUploaderEvents.commenced(mediaUploadItem);

            if (internalListener != null) {
                internalListener.onUploadStart(mediaUploadItem);
            }

            if (uploaderListener != null) {
                uploaderListener.onUploadStart(LegacyMediaUploader.this, mediaUploadItem);
            }
        }

        @Override
        public void onUploadProgress(UploaderProgress uploaderProgress, MediaUploadItem mediaUploadItem) {
            if (internalListener != null) {
                internalListener.onUploadProgress(uploaderProgress, mediaUploadItem);
            }

            if (uploaderListener != null) {
                uploaderListener.onUploadProgress(LegacyMediaUploader.this, uploaderProgress, mediaUploadItem);
            }
        }

        @Override
        public void onUploadFinish(MediaUploadItem mediaUploadItem, Pair<MediaFile, MediaCollection> mediaFile) {
            mediaUploaderEvents.uploadedSuccessfully(mediaUploadItem);

            // The queue records the finished item before listeners run, so a listener reading
            // getFinishedItems already sees this item.
            queue.addFinishedItem(mediaUploadItem, mediaFile);

            if (internalListener != null) {
                internalListener.onUploadFinish(mediaUploadItem, mediaFile);
            }

            if (uploaderListener != null) {
                uploaderListener.onUploadFinish(LegacyMediaUploader.this, mediaUploadItem, mediaFile);
            }

            // Frees the slot for the next queued item; when none are left, this ends in the empty
            // or finished check.
            uploadFromQeue();
        }

        @Override
        public void onUploadError(MediaServicesError mediaServicesError, UploaderProgress uploaderProgress, MediaUploadItem mediaUploadItem) {
            // User cancels skip analytics and the internal listener, but the public listener below
            // is still told.
            if (mediaServicesError != MediaServicesError.USER_CANCELLED) {
                mediaUploaderEvents.uploadedUnsuccessfully(mediaUploadItem, mediaServicesError);

                if (internalListener != null) {
                    internalListener.onUploadError(mediaServicesError, uploaderProgress, mediaUploadItem);
                }
            }

            if (uploaderListener != null) {
                uploaderListener.onUploadError(LegacyMediaUploader.this, mediaServicesError, uploaderProgress, mediaUploadItem);
            }

            if (mediaServicesError != MediaServicesError.USER_CANCELLED) {
                // User-cancelled items are not added to the failed list; cancelUpload removes them
                // from the queue instead.
                queue.addFailedItem(mediaUploadItem);
            }

            // Clears preparingItem when the error belongs to the preparing item, so the gate in
            // uploadFromQeue opens for the next item.
            if (preparingItem != null && preparingItem.equals(mediaUploadItem)) {
                preparingItem = null;
            }

            uploadFromQeue();
        }

        @Override
        public void onUploadsFinished(List<MediaUploadItem> uploadedItems, List<Pair<MediaFile, MediaCollection>> mediaFiles) {
            if (internalListener != null) {
                internalListener.onUploadsFinished(uploadedItems, mediaFiles);
            }

            if (uploaderListener != null) {
                // The public listener receives plain MediaFile values extracted from the file and
                // collection pairs.
                uploaderListener.onUploadsDone(LegacyMediaUploader.this, uploadedItems, MediaItemUtils.getMediaFilesFromMediaFilePairs(mediaFiles));
            }
        }

        @Override
        public void onUploadsEmpty() {
            if (internalListener == null) {
                return;
            }

            internalListener.onUploadsEmpty();
        }

        @Override
        public void onUploadsReset() {
            if (internalListener == null) {
                return;
            }

            internalListener.onUploadsReset();
        }
    }

    /**
     * Callback contract for per-file finalize results, the completion of all finalizing, and
     * finalize failures with their lists of items.
     */
    public interface FinalizeFileListener {
        void onAllFilesFinalized(MediaUploader mediaUploader, List<MediaFile> mediaFiles);

        void onFileFinalized(MediaUploader mediaUploader, MediaUploadItem mediaUploadItem, MediaFile mediaFile);

        void onFileFinalizationFailed(MediaUploader mediaUploader, MediaServicesError mediaServicesError, List<MediaUploadItem> finalizedItems, List<MediaUploadItem> failedFileIds);
    }
}
