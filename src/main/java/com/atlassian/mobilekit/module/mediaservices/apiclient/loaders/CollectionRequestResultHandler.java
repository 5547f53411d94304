/*
 * Wraps a collection response so that each callback posts a task to a main-looper Handler instead
 * of calling through directly. The wrapped response therefore runs on the main thread, in the
 * order the results were posted.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import android.os.Handler;
import android.os.Looper;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;

/**
 * Hands a collection result to the wrapped response on the main thread, whatever thread the
 * request answers on.
 */
class CollectionRequestResultHandler implements MediaCollectionRequest.Response {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaCollectionRequest.Response response;

    CollectionRequestResultHandler(MediaCollectionRequest.Response response) {
        this.response = response;
    }

    @Override
    public void onSuccess(MediaCollection mediaCollection) {
        // The lambda captures the collection and delivers it later, after any work already queued
        // on the main thread.
        mainHandler.post(() -> response.onSuccess(mediaCollection));
    }

    @Override
    public void onFailed() {
        mainHandler.post(response::onFailed);
    }
}
