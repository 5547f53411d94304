/*
 * Describes a request carrying a list of chunk identifiers with an optional offset and hash. Only
 * chunks is checked through CodegenUtils.requireNonNull; offset and hash accept null. The
 * with-methods modify this object and return it for chaining.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;

import javax.annotation.Nullable;

public class PutChunkListModel {

    /**
     * Boxed Integer, so null means no offset was supplied, which stays distinct from an offset of
     * 0.
     */
    @Nullable
    private Integer offset;

    /**
     * Starts null until set, and is then stored by reference without copying or checking its
     * elements.
     */
    private List<String> chunks;

    @Nullable
    private String hash;

    @Nullable
    public Integer getOffset() {
        return this.offset;
    }

    public void setOffset(@Nullable final Integer value) {
        this.offset = value;
    }

    public PutChunkListModel withOffset(@Nullable final Integer value) {
        this.offset = value;
        return this;
    }

    public List<String> getChunks() {
        return this.chunks;
    }

    public void setChunks(final List<String> value) {
        CodegenUtils.requireNonNull(value, "'chunks' must not be null!");
        this.chunks = value;
    }

    public PutChunkListModel withChunks(final List<String> value) {
        CodegenUtils.requireNonNull(value, "'chunks' must not be null!");
        this.chunks = value;
        return this;
    }

    @Nullable
    public String getHash() {
        return this.hash;
    }

    public void setHash(@Nullable final String value) {
        this.hash = value;
    }

    public PutChunkListModel withHash(@Nullable final String value) {
        this.hash = value;
        return this;
    }

}
