/*
 * Mutable request body for an upload: a required upload UUID, optional name and mime type, and an
 * optional ConditionsModel holding a hash and size. Each property has a setter and a chaining
 * with-method that assign the same field; only the upload id runs requireNonNull, and every other
 * value is stored as given.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.UUID;

import javax.annotation.Nullable;

public class FileUploadRequestModel {

    /**
     * Both fields are optional and unchecked, so a conditions object with neither set can still be
     * attached.
     */
    public static class ConditionsModel {

        @Nullable
        private String hash;

        /**
         * Boxed, so null means no size was supplied.
         */
        @Nullable
        private Long size;

        @Nullable
        public String getHash() {
            return hash;
        }

        public void setHash(@Nullable String hash) {
            this.hash = hash;
        }

        public ConditionsModel withHash(@Nullable String hash) {
            this.hash = hash;
            return this;
        }

        @Nullable
        public Long getSize() {
            return size;
        }

        public void setSize(@Nullable Long size) {
            this.size = size;
        }

        public ConditionsModel withSize(@Nullable Long size) {
            this.size = size;
            return this;
        }
    }

    /**
     * Required, yet null on a fresh instance until setUploadId or withUploadId runs.
     */
    private UUID uploadId;

    @Nullable
    private String name;

    @Nullable
    private String mimeType;

    /**
     * Null means the request carries no conditions at all, as distinct from an empty
     * ConditionsModel.
     */
    @Nullable
    private ConditionsModel conditions;

    public UUID getUploadId() {
        return uploadId;
    }

    public void setUploadId(UUID uploadId) {
        requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
    }

    public FileUploadRequestModel withUploadId(UUID uploadId) {
        requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
        return this;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public FileUploadRequestModel withName(@Nullable String name) {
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

    public FileUploadRequestModel withMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    @Nullable
    public ConditionsModel getConditions() {
        return conditions;
    }

    public void setConditions(@Nullable ConditionsModel conditions) {
        this.conditions = conditions;
    }

    /**
     * Assigns without a check and returns this, so null may be passed to clear the conditions.
     */
    public FileUploadRequestModel withConditions(@Nullable ConditionsModel conditions) {
        this.conditions = conditions;
        return this;
    }
}
