package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import android.os.AsyncTask;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher.ChunkUploader;

/**
 * Background work of a loader against the media API at baseUrl, with the given credentials.
 */
abstract class LoaderTask extends AsyncTask<String, Object, Object> {
    protected final MediaServicesAuth mediaServicesAuth;
    protected final String baseUrl;
    protected ChunkUploader chunkUploader;

    LoaderTask(MediaServicesAuth mediaServicesAuth, String baseUrl) {
        this.mediaServicesAuth = mediaServicesAuth;
        this.baseUrl = baseUrl;
    }

    public Status getTaskStatus() {
        return getStatus();
    }

    /**
     * Cancels the task and the request it is running.
     */
    protected void cancelTask() {
        cancel(true);
        ChunkUploader uploader = chunkUploader;
        if (uploader != null) {
            uploader.cancel();
        }
    }
}
