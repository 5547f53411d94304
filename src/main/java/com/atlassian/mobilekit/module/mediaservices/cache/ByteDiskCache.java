/*
 * Stores and reads raw byte arrays in the DiskLruCache inherited from DiskCache, one value per key
 * at index 0. Both methods hold diskCacheLock, the lock the parent's open, clear and close steps
 * also take, so they never run during those steps. Writes only add new keys and leave an existing
 * entry as it is. Reads first wait for the parent to finish starting, and any failure is printed
 * and ends as a null result.
 */
package com.atlassian.mobilekit.module.mediaservices.cache;

import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

class ByteDiskCache extends DiskCache {

    public ByteDiskCache(File cacheDirectory, int cacheSize) {
        super(cacheDirectory, cacheSize);
    }

    /**
     * Puts data to disk cache, using byte[] as the cache data
     */
    public void putToDiskCache(String key, byte[] bytes) {
        // Null keys, null arrays and empty arrays are ignored, so no zero-length value is written
        // from here.
        if (key != null && bytes != null && bytes.length != 0) {
            synchronized (diskCacheLock) {
                // Add to disk cache
                if (diskLruCache != null) {
                    OutputStream out = null;
                    try {
                        DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
                        // A key already on disk keeps its value: put("a", x) then put("a", y)
                        // leaves x stored.
                        if (snapshot == null) {
                            // edit returns null while another edit of the same key is open, and
                            // the write is then skipped without error.
                            DiskLruCache.Editor editor = diskLruCache.edit(key);
                            if (editor != null) {
                                try {
                                    out = editor.newOutputStream(0);
                                    out.write(bytes);
                                    editor.commit();
                                } catch (Exception e) {
                                    // Aborting drops the partly written entry so the store holds
                                    // no half value; the rethrow hands the error to the outer
                                    // catch, which prints it.
                                    editor.abort();
                                    throw e;
                                }
                                // The stream is closed here on success and again in the finally
                                // block.
                                FileUtils.closeQuietly(out);
                            }
                        } else {
                            // Existing key: the value stream is opened and closed, and the entry
                            // stays unchanged.
                            InputStream in = snapshot.getInputStream(0);
                            in.close();
                        }
                    } catch (Exception e) {
                        DebugUtils.printExceptionStackTrace(e);
                    } finally {
                        FileUtils.closeQuietly(out);
                    }
                }
            }
        }
    }

    /**
     * Returns the stored bytes, or null for a null key, a store that is missing or failed to open,
     * a miss, an empty value or any read error.
     */
    public byte[] getFromDiskCache(String key) {
        if (key == null) {
            return null;
        }
        synchronized (diskCacheLock) {
            // Blocks while the parent opens or reopens the store; wait releases diskCacheLock so
            // initDiskCache can take it, clear the flag and call notifyAll.
            while (diskCacheStarting) {
                try {
                    diskCacheLock.wait();
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
            if (diskLruCache == null) {
                return null;
            }
            InputStream in = null;
            try {
                DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
                if (snapshot != null) {
                    in = snapshot.getInputStream(0);
                    if (in != null) {
                        byte[] byteArray = FileUtils.streamToByteArray(in, in.available());
                        FileUtils.closeQuietly(in);
                        // A zero-length value counts as a miss, so callers get either null or a
                        // non-empty array.
                        if (byteArray == null || byteArray.length == 0) {
                            return null;
                        }
                        return byteArray;
                    }
                }
            } catch (Exception e) {
                DebugUtils.printExceptionStackTrace(e);
            } finally {
                FileUtils.closeQuietly(in);
            }
            return null;
        }
    }

}
