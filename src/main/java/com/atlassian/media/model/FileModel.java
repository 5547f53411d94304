/*
 * Mutable description of a stored file: the outer object wraps one DataModel whose only required
 * field is the UUID, while type, mime type, name, processing status, size, hash, artifacts map and
 * creation time may each be null. Every property has a setter and a chaining with-method that
 * assign the same field; only the id and the outer data run requireNonNull before assignment. No
 * constructor is declared, so the id and data start as null until set.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class FileModel {

    /**
     * Of its nine fields only id is checked; the other eight accept null as given.
     */
    public static class DataModel {

        /**
         * Required, yet null on a fresh instance until setId or withId runs.
         */
        private UUID id;

        @Nullable
        private String mediaType;

        @Nullable
        private String mimeType;

        @Nullable
        private String name;

        @Nullable
        private String processingStatus;

        /**
         * Boxed Long, so null marks an unknown size and 0 a known empty one.
         */
        @Nullable
        private Long size;

        @Nullable
        private String hash;

        /**
         * Stored by reference, so changes to the caller's map after setArtifacts show through
         * getArtifacts.
         */
        @Nullable
        private Map<String, Object> artifacts;

        /**
         * Boxed, so null when no creation time is present.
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

        /**
         * Same check as setId, then returns this for chaining.
         */
        public DataModel withId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
            return this;
        }

        @Nullable
        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(@Nullable String mediaType) {
            this.mediaType = mediaType;
        }

        public DataModel withMediaType(@Nullable String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Nullable
        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
        }

        public DataModel withMimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        @Nullable
        public String getName() {
            return name;
        }

        public void setName(@Nullable String name) {
            this.name = name;
        }

        public DataModel withName(@Nullable String name) {
            this.name = name;
            return this;
        }

        @Nullable
        public String getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(@Nullable String processingStatus) {
            this.processingStatus = processingStatus;
        }

        public DataModel withProcessingStatus(@Nullable String processingStatus) {
            this.processingStatus = processingStatus;
            return this;
        }

        @Nullable
        public Long getSize() {
            return size;
        }

        public void setSize(@Nullable Long size) {
            this.size = size;
        }

        public DataModel withSize(@Nullable Long size) {
            this.size = size;
            return this;
        }

        @Nullable
        public String getHash() {
            return hash;
        }

        public void setHash(@Nullable String hash) {
            this.hash = hash;
        }

        public DataModel withHash(@Nullable String hash) {
            this.hash = hash;
            return this;
        }

        @Nullable
        public Map<String, Object> getArtifacts() {
            return artifacts;
        }

        public void setArtifacts(@Nullable Map<String, Object> artifacts) {
            this.artifacts = artifacts;
        }

        public DataModel withArtifacts(@Nullable Map<String, Object> artifacts) {
            this.artifacts = artifacts;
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
     * Required outer field; getData returns null until setData or withData runs.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
    }

    /**
     * Returns the same wrapper so it can be built inline.
     */
    public FileModel withData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
        return this;
    }
}
