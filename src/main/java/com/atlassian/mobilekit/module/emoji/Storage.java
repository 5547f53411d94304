package com.atlassian.mobilekit.module.emoji;

/**
 * A string key-value store for emoji preferences.
 */
public interface Storage {
    void putString(String key, String value);

    String getString(String key, String defaultValue);

    void delete(String key);

    void clearAll();
}
