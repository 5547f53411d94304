package com.atlassian.mobilekit.module.core;

import java.io.InputStream;

/**
 * Turns a serialized stream into an object of the requested class.
 */
public interface ObjectConverter {
    <T> T deserialize(Class<T> clazz, InputStream inputStream);
}
