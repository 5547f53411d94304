/*
 * Two-tier storage that layers an in-memory store over a disk store. Writes, deletes and clears go
 * to both tiers, memory first. Reads try memory and fall back to disk.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;

public class CompositeStorage implements Storage {
    private final Storage diskStorage;
    private final Storage memoryStorage;

    public CompositeStorage(Context context) {
        this(new DiskStorage(context), new InMemoryStorage());
    }

    public CompositeStorage(Storage disk, Storage memory) {
        this.diskStorage = disk;
        this.memoryStorage = memory;
    }

    @Override
    public void putString(String key, String value) {
        memoryStorage.putString(key, value);
        diskStorage.putString(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Memory is asked with a null default so that a miss can be detected. The caller's default
        // only reaches the disk lookup, and the final check returns it again if disk also yields
        // null. A value found on disk is not copied back into memory.
        String result = memoryStorage.getString(key, null);

        if (result == null) {
            result = diskStorage.getString(key, defaultValue);
        }

        return result != null ? result : defaultValue;
    }

    @Override
    public void delete(String key) {
        memoryStorage.delete(key);
        diskStorage.delete(key);
    }

    @Override
    public void clearAll() {
        memoryStorage.clearAll();
        diskStorage.clearAll();
    }
}
