package com.atlassian.mobilekit.module.mediaservices.cache;

import android.os.AsyncTask;

import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;

/**
 * Base for a store over one DiskLruCache. The store, the starting flag and the directory are read
 * and written only while holding diskCacheLock.
 */
class DiskCache {

    protected final Object diskCacheLock = new Object();

    // Reads wait on this flag until the disk cache has been initialised.
    protected boolean diskCacheStarting = true;

    // The folder to store the disk cache
    protected File cacheDirectory;

    // The maximum size of the cache on disk
    protected final int cacheSize;

    // Handles disk cache operations
    protected DiskLruCache diskLruCache;

    enum CacheAction {
        CLOSE, CLEAR, FLUSH
    }

    /**
     * Opens the store on the calling thread, so construction does disk I/O.
     */
    public DiskCache(File cacheDirectory, int cacheSize) {
        this.cacheDirectory = cacheDirectory;
        this.cacheSize = cacheSize;
        initDiskCache();
    }

    /**
     * Init {@link #diskLruCache}
     */
    private void initDiskCache() {
        synchronized (diskCacheLock) {
            // Opens only when no store is open and the directory exists or could be created.
            // Otherwise diskLruCache stays null, and reads and writes do nothing.
            if ((diskLruCache == null || diskLruCache.isClosed()) && FileUtils.createDirectories(cacheDirectory)) {
                try {
                    // Open an existing store or create new store if it doesn't exist on the disk
                    diskLruCache = DiskLruCache.open(cacheDirectory, 1, 1, cacheSize);
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                    // Don't use disk cache if we got an exception
                    cacheDirectory = null;
                }
            }
            // Cleared even when opening failed, so waiting readers wake up and see a null store
            // instead of blocking.
            diskCacheStarting = false;
            diskCacheLock.notifyAll();
        }
    }

    /**
     * Close the store to release related resources.
     */
    public void closeDiskCache() {
        // execute() uses AsyncTask's serial executor, so close, flush and clear run one at a time
        // in the order they were submitted.
        new DiskCacheTask(CacheAction.CLOSE).execute();
    }

    /**
     * Write all buffered records to the disk cache.
     */
    public void flushDiskCache() {
        new DiskCacheTask(CacheAction.FLUSH).execute();
    }

    /**
     * Delete the cache folder and reopen a fresh store.
     */
    public void clearDiskCache() {
        new DiskCacheTask(CacheAction.CLEAR).execute();
    }

    class DiskCacheTask extends AsyncTask<String, String, String> {

        private CacheAction cacheAction;

        DiskCacheTask(CacheAction cacheAction) {
            this.cacheAction = cacheAction;
        }

        @Override
        protected String doInBackground(String... params) {
            if (cacheAction == null) {
                return null;
            }
            switch (cacheAction) {
                case CLOSE:
                    closeDiskCache();
                    break;
                case CLEAR:
                    clearDiskCache();
                    break;
                case FLUSH:
                    flushDiskCache();
                    break;
            }
            return null;
        }

        private void closeDiskCache() {
            synchronized (diskCacheLock) {
                if (diskLruCache == null) {
                    return;
                }
                try {
                    // The reference is dropped only after a successful close. If close throws, the
                    // old object is kept.
                    if (!diskLruCache.isClosed()) {
                        diskLruCache.close();
                        diskLruCache = null;
                    }
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
        }

        private void flushDiskCache() {
            synchronized (diskCacheLock) {
                if (diskLruCache == null) {
                    return;
                }
                try {
                    diskLruCache.flush();
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
        }

        private void clearDiskCache() {
            synchronized (diskCacheLock) {
                // Set before deleting, so readers arriving during the rebuild wait until
                // initDiskCache clears it.
                if (diskLruCache != null && !diskLruCache.isClosed()) {
                    diskCacheStarting = true;
                    try {
                        diskLruCache.close();
                        FileUtils.deleteDirectories(cacheDirectory);
                    } catch (Exception e) {
                        DebugUtils.printExceptionStackTrace(e);
                    }
                    // Drop the old store so a new one is opened
                    diskLruCache = null;
                    // Java monitors are reentrant, so taking diskCacheLock again inside
                    // initDiskCache does not deadlock.
                    initDiskCache();
                }
            }
        }

    }

}
