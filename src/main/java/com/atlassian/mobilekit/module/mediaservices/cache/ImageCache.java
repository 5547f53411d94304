/*
 * Keeps thumbnail bytes in two layers: an in-memory LruCache weighted by byte count and a
 * ByteDiskCache in its own folder under the mounted cache directory. put writes to memory at once
 * and to disk on an RxJava io thread. get answers from memory when it can; on a miss it reads disk
 * on an io thread, switches to the main thread, copies a found value back into memory and then
 * calls the listener. A failed disk read only reaches the print handler, not the listener.
 */
package com.atlassian.mobilekit.module.mediaservices.cache;

import android.content.Context;
import android.util.LruCache;

import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;

import java.io.File;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageCache {

    public interface CacheListener {
        void onResult(byte[] result);
    }

    // Internal disk store tuning configuration
    private final int DISK_CACHE_SIZE = 75 * 1024 * 1024;
    // Memory cache size is 1/3 of disk cache size
    private final int MEMORY_CACHE_SIZE = 25 * 1024 * 1024;

    /**
     * Weighted by array length through sizeOf, so MEMORY_CACHE_SIZE is a byte budget rather than
     * an entry count.
     */
    private LruCache<String, byte[]> lruCache;
    // Handles disk cache operations
    private ByteDiskCache byteDiskCache;

    public ImageCache(Context context) {
        File cacheDir = new File(FileUtils.getMountedCacheDirectory(context), "com.atlassian.media.cache.image");
        lruCache = new LruCache<String, byte[]>(MEMORY_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                // For example a 200 KB thumbnail takes 204800 of the 26214400-byte budget.
                return value.length;
            }
        };
        byteDiskCache = new ByteDiskCache(cacheDir, DISK_CACHE_SIZE);
    }

    public void clearMemoryCache() {
        lruCache.evictAll();
    }

    public void clearDiskCache() {
        byteDiskCache.clearDiskCache();
    }

    public void put(String key, byte[] bytes) {
        if (key != null && bytes != null && bytes.length != 0) {
            lruCache.put(key, bytes);
            // The disk write runs in the background once subscribed; the memory entry above is
            // already visible to get before it finishes.
            putInIoThread(key, bytes)
                    .subscribe(() -> {
                        // Do nothing with success
                    }, Throwable::printStackTrace);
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
        byte[] bytes = lruCache.get(key);
        // An empty array in memory is treated as a miss and read again from disk.
        if (bytes == null || bytes.length <= 0) {
            getInIoThread(key)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // Only non-null disk hits are promoted to memory; on a miss the listener
                        // still gets null.
                        if (value != null) {
                            lruCache.put(key, value);
                        }
                        cacheListener.onResult(value);
                    }, Throwable::printStackTrace);
        } else {
            cacheListener.onResult(bytes);
        }
    }

    private Single<byte[]> getInIoThread(String key) {
        // subscribeOn keeps the blocking disk read, including its wait for the store to open, off
        // the caller's thread.
        return Single.fromCallable(() -> byteDiskCache.getFromDiskCache(key))
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io());
    }

    private Completable putInIoThread(String key, byte[] bytes) {
        return Completable.fromAction(() -> byteDiskCache.putToDiskCache(key, bytes))
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io());
    }

}
