/*
 * Mutable request body listing chunk etags plus an optional name and mime type. The chunk list is
 * required and passes through requireNonNull; name and mime type are stored as given. Each
 * property has a setter and a chaining with-method that assign the same field.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import com.atlassian.media.common.Etag;

import java.util.List;

import javax.annotation.Nullable;

public class FileChunksRequestModel {

    /**
     * Stored by reference; each Etag in it has already had its hash length checked in its own
     * constructor.
     */
    private List<Etag> chunks;

    /**
     * Optional; left null when not set, and no check is applied.
     */
    @Nullable
    private String name;

    @Nullable
    private String mimeType;

    public List<Etag> getChunks() {
        return chunks;
    }

    public void setChunks(List<Etag> chunks) {
        requireNonNull(chunks, "'chunks' must not be null!");
        this.chunks = chunks;
    }

    /**
     * Same check and assignment as setChunks, then returns this for chaining.
     */
    public FileChunksRequestModel withChunks(List<Etag> chunks) {
        requireNonNull(chunks, "'chunks' must not be null!");
        this.chunks = chunks;
        return this;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public FileChunksRequestModel withName(@Nullable String name) {
        this.name = name;
        return this;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    public FileChunksRequestModel withMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
