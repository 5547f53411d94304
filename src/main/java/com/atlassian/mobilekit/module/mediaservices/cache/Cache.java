package com.atlassian.mobilekit.module.mediaservices.cache;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;

/**
 * Single entry point over the thumbnail cache and the media file cache.
 */
public class Cache {

    private static Cache instance;

    private MediaFileCache mediaFileCache;
    private ImageCache imageCache;

    private Cache(Context context) {
        mediaFileCache = new MediaFileCache(context);
        imageCache = new ImageCache(context);
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Later calls ignore their
     * context.
     */
    public synchronized static Cache getInstance(Context context) {
        if (instance == null) {
            instance = new Cache(context);
        }
        return instance;
    }

    /**
     * A negative mode or percentage leaves the id unchanged. For example ("abc", 2, 50) gives
     * "abc-2-50" and ("abc", -1, -1) gives "abc".
     */
    private String getImageKey(String mediaId, int mode, int percentage) {
        if (mode >= 0 && percentage >= 0) {
            // Make the key unique by including the mode and the percentage
            mediaId = mediaId + "-" + mode + "-" + percentage;
        }
        return mediaId;
    }

    /**
     * For example "abc" becomes "5-abc". Changing the prefix leaves entries stored under the old
     * prefix unreachable.
     */
    private String getKeyWithCacheVersion(String mediaId) {
        if (mediaId == null) {
            return null;
        }
        // Make the key unique by including the cache version
        return "5-" + mediaId;
    }

    /**
     * Clear both memory cache and disk cache for MediaFile and ImageCache
     */
    public void clearCache() {
        // The disk clear runs on a background task and may still be running after this method
        // returns.
        clearDiskCache();
        clearMemoryCache();
    }

    /**
     * Clear all disk cache for MediaFile and ImageCache
     */
    public void clearDiskCache() {
        mediaFileCache.clearDiskCache();
        imageCache.clearDiskCache();
    }

    /**
     * Clear all memory cache for MediaFile and ImageCache
     */
    public void clearMemoryCache() {
        mediaFileCache.clearMemoryCache();
        imageCache.clearMemoryCache();
    }

    /**
     * @param mediaId    id of the media
     * @param mode       mode of the scale
     * @param percentage percentage of the scale
     * @param imageBytes thumbnail image in bytes
     */
    public void setThumbnail(String mediaId, int mode, int percentage, byte[] imageBytes) {
        if (mediaId == null || mediaId.isEmpty() || imageBytes == null || imageBytes.length == 0) {
            return;
        }
        // -1 for both mode and percentage means no scaling
        if (mode != -1 || percentage != -1) {
            // Any scaled request needs both values positive. Mixes such as (-1, 50) or (0, 50) are
            // dropped without storing.
            if (mode <= 0 || percentage <= 0) {
                return;
            }
            mediaId = getImageKey(mediaId, mode, percentage);
        }
        imageCache.put(mediaId, imageBytes);
    }

    /**
     * @param mediaId       id of the media
     * @param mode          mode of the scale
     * @param percentage    percentage of the scale
     * @param cacheListener is the {@link ImageCache.CacheListener} used when get is done
     */
    public void getThumbnail(String mediaId, int mode, int percentage, ImageCache.CacheListener cacheListener) {
        if (cacheListener == null) {
            return;
        }
        if (mediaId == null || mediaId.isEmpty()) {
            cacheListener.onResult(null);
            return;
        }
        // This must build the same key that setThumbnail built for the same arguments, or lookups
        // miss.
        String key = getImageKey(mediaId, mode, percentage);

        imageCache.get(key, cacheListener);
    }

    /**
     * @param mediaFile the {@link MediaFile} used to store.
     *                  Its cache key is derived from {@link MediaFile#getId()}
     */
    public void setMediaFile(MediaFile mediaFile) {
        // Media files use the versioned key, while thumbnails use getImageKey without a version.
        if (mediaFile == null || mediaFile.getId() == null) {
            return;
        }
        String key = getKeyWithCacheVersion(mediaFile.getId());

        mediaFileCache.put(key, mediaFile);
    }

    /**
     * @param mediaId       id of the media used to get the media file
     * @param cacheListener is the {@link MediaFileCache.CacheListener} used when get is done
     */
    public void getMediaFile(String mediaId, MediaFileCache.CacheListener cacheListener) {
        // Unlike getThumbnail, a null or empty id returns without calling the listener.
        if (mediaId == null || mediaId.isEmpty()) {
            return;
        }
        String key = getKeyWithCacheVersion(mediaId);

        mediaFileCache.get(key, cacheListener);
    }

}
