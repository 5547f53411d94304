/*
 * Stores and reads text in the DiskLruCache inherited from DiskCache, as the string's bytes in
 * value 0 of each entry. Both methods hold diskCacheLock, which the parent's open, clear and close
 * steps also take. Writes only add new keys and leave an existing entry as it is; reads wait for
 * the parent to finish starting and return null on a miss or on any error. Text is encoded with
 * getBytes and decoded with new String(byte[]), both using the platform default charset.
 */
package com.atlassian.mobilekit.module.mediaservices.cache;

import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

class StringDiskCache extends DiskCache {

    public StringDiskCache(File cacheDirectory, int cacheSize) {
        super(cacheDirectory, cacheSize);
    }

    public void putToDiskCache(String key, String data) {
        // Empty keys and empty strings are skipped, so this method never stores an empty value.
        if (key == null || key.isEmpty() || data == null || data.isEmpty()) {
            return;
        }
        synchronized (diskCacheLock) {
            // Add to disk cache
            if (diskLruCache != null) {
                OutputStream out = null;
                try {
                    DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
                    // First write wins: a key already on disk keeps its old text.
                    if (snapshot == null) {
                        DiskLruCache.Editor editor = diskLruCache.edit(key);
                        // edit gives null while another edit of the key is open, and the write is
                        // then dropped.
                        if (editor != null) {
                            out = editor.newOutputStream(0);
                            out.write(data.getBytes());
                            editor.commit();
                            FileUtils.closeQuietly(out);
                        }
                    } else {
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

    public String getFromDiskCache(String key) {
        if (key == null) {
            return null;
        }
        synchronized (diskCacheLock) {
            // Waits, releasing diskCacheLock, until initDiskCache clears the flag and calls
            // notifyAll.
            while (diskCacheStarting) {
                try {
                    diskCacheLock.wait();
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
            // Null when opening failed or after closeDiskCache ran.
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
                        // A zero-length value counts as a miss, so callers get either null or
                        // non-empty text.
                        if (byteArray == null || byteArray.length == 0) {
                            return null;
                        }
                        return new String(byteArray);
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
