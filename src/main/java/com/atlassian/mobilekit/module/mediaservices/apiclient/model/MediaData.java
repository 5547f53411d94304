/*
 * Abstract serializable base for media entries. The Type is fixed at construction, and the order
 * number is mutable: it starts at -1 unless a value is passed in, and setOrder replaces it later.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import java.io.Serializable;

/**
 * Base of every media entry: its type and its place in the upload queue (-1 until queued).
 */
public abstract class MediaData implements Serializable {

    public enum Type {
        FILE("file"),
        UNKNOWN("unknown");

        /**
         * Lowercase text form of the constant; for example, FILE gives "file".
         */
        private final String typeString;

        Type(String typeString) {
            this.typeString = typeString;
        }

        public String getTypeString() {
            return typeString;
        }
    }

    private final Type type;
    /**
     * Not final, unlike type, because setOrder changes it after construction.
     */
    private int order;

    protected MediaData(Type type) {
        this(type, -1);
    }

    protected MediaData(Type type, int order) {
        this.type = type;
        this.order = order;
    }

    public Type getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
