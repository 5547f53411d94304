/*
 * Keeps string key-value pairs in a static map, so every instance shares the same data for the
 * life of the process.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.LinkedHashMap;
import java.util.Map;

public class InMemoryStorage implements Storage {


    private static final Map<String, String> cache = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
        cache.put(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // A key stored with a null value returns null, not the default.
        return cache.containsKey(key) ? cache.get(key) : defaultValue;
    }

    @Override
    public void delete(String key) {
        cache.remove(key);
    }

    @Override
    public void clearAll() {
        cache.clear();
    }

}
