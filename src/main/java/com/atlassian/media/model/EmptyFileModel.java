/*
 * Mutable wrapper around one DataModel that holds a required UUID and an optional creation time.
 * Setters and chaining with-methods write the same fields, and the non-nullable ones run
 * requireNonNull first; no constructor is declared, so required fields start as null.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.UUID;

import javax.annotation.Nullable;

public class EmptyFileModel {

    public static class DataModel {

        private UUID id;

        /**
         * Boxed so it can be null when no creation time is present.
         */
        @Nullable
        private Long createdAt;

        public UUID getId() {
            return id;
        }

        public void setId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
        }

        public DataModel withId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
            return this;
        }

        @Nullable
        public Long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(@Nullable Long createdAt) {
            this.createdAt = createdAt;
        }

        public DataModel withCreatedAt(@Nullable Long createdAt) {
            this.createdAt = createdAt;
            return this;
        }
    }

    /**
     * Required, yet null on a fresh instance until setData or withData runs.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
    }

    public EmptyFileModel withData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
        return this;
    }
}
