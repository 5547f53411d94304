/*
 * Reads JSON from an InputStream into an instance of a given class using one shared Gson, held in
 * the lazily created singleton that getInstance returns.
 */
package com.atlassian.mobilekit.module.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class GsonObjectConverter implements ObjectConverter {
    private Gson gson = new GsonBuilder().create();

    @Override
    public <T> T deserialize(Class<T> clazz, InputStream inputStream) {
        return this.gson.fromJson(new InputStreamReader(inputStream), clazz);
    }

    public static GsonObjectConverter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM runs class
     * initialisation once, so concurrent first calls share one instance.
     */
    private static class Holder {
        private static final GsonObjectConverter INSTANCE = new GsonObjectConverter();

        private Holder() {
        }
    }

    private GsonObjectConverter() {
    }
}
