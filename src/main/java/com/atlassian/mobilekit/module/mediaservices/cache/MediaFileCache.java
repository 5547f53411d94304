/*
 * Caches MediaFile objects in memory and as JSON text on disk. put stores the object in an
 * LruCache and then serialises it on an AsyncTask into a StringDiskCache under the mounted cache
 * directory. get answers from memory when it can; otherwise a GetTask reads and parses the JSON on
 * the thread pool executor and, back on the main thread, refills memory and calls the listener.
 * The two layers share the same key, which the caller supplies.
 */
package com.atlassian.mobilekit.module.mediaservices.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.util.LruCache;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;

import java.io.File;

public class MediaFileCache {

    public interface CacheListener {
        void onResult(MediaFile mediaFile);
    }

    // Internal disk store tuning configuration
    private final int DISK_CACHE_SIZE = 25 * 1024 * 1024;
    // Memory cache size
    private final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * No sizeOf override, so each entry weighs 1 and MEMORY_CACHE_SIZE caps the number of entries,
     * not bytes.
     */
    private LruCache<String, MediaFile> lruCache;
    // Handles disk cache operations
    private StringDiskCache stringDiskCache;

    public MediaFileCache(Context context) {
        File cacheDir = new File(FileUtils.getMountedCacheDirectory(context), "com.atlassian.media.cache.file");
        lruCache = new LruCache<>(MEMORY_CACHE_SIZE);
        stringDiskCache = new StringDiskCache(cacheDir, DISK_CACHE_SIZE);
    }

    public void clearMemoryCache() {
        lruCache.evictAll();
    }

    public void clearDiskCache() {
        stringDiskCache.clearDiskCache();
    }

    public void put(String key, MediaFile mediaFile) {
        if (key != null && mediaFile != null) {
            lruCache.put(key, mediaFile);
            // execute() uses AsyncTask's default serial executor, so disk writes run one after
            // another.
            new PutTask(key, mediaFile).execute();
        }
    }

    public void get(String key, CacheListener cacheListener) {
        if (cacheListener == null) {
            return;
        }
        if (key == null) {
            cacheListener.onResult(null);
            return;
        }
        MediaFile mediaFile = lruCache.get(key);
        if (mediaFile != null) {
            cacheListener.onResult(mediaFile);
        } else {
            // THREAD_POOL_EXECUTOR lets this read run in parallel instead of queueing behind
            // pending writes on the serial executor.
            new GetTask(key, cacheListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * An async task class to put media file into disk cache
     */
    private class PutTask extends AsyncTask<String, String, String> {

        private final String key;
        private final MediaFile mediaFile;

        private PutTask(String key, MediaFile mediaFile) {
            this.key = key;
            this.mediaFile = mediaFile;
        }

        @Override
        protected String doInBackground(String... params) {
            // A null or empty JSON result is not written, so that MediaFile exists only in memory.
            String json = MediaFileUtils.mediaFileToJson(mediaFile);
            if (json != null && !json.isEmpty()) {
                stringDiskCache.putToDiskCache(key, json);
            }
            return null;
        }

    }

    /**
     * An async task class to get media file via json string
     */
    private class GetTask extends AsyncTask<String, String, MediaFile> {

        private final String key;
        private final CacheListener cacheListener;

        private GetTask(String key, CacheListener cacheListener) {
            this.key = key;
            this.cacheListener = cacheListener;
        }

        @Override
        protected MediaFile doInBackground(String... params) {
            // Blocks inside StringDiskCache until the store has finished opening.
            String json = stringDiskCache.getFromDiskCache(key);
            if (json == null || json.isEmpty()) {
                return null;
            }
            // Parsing happens on the background thread too, so only the finished object reaches
            // the main thread.
            return MediaFileUtils.mediaFileFromJson(json);
        }

        @Override
        protected void onPostExecute(MediaFile mediaFile) {
            super.onPostExecute(mediaFile);
            if (mediaFile != null) {
                lruCache.put(key, mediaFile);
            }
            cacheListener.onResult(mediaFile);
        }

    }

}
