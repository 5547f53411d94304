/*
 * Carries the inputs for creating one file from chunks: a required FileChunksRequestModel body, a
 * required ClientAuthorization provider and optional settings for issuers, skipping conversions,
 * expiry, collection, occurrence key and a file id to replace. A random UUID is fixed when the
 * object is built. Each value is reached through a getter, a void setter and a with-method that
 * mutates and returns this object, so calls chain on one instance. Only the body and the provider
 * pass through a null check.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.FileChunksRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateFileChunkedRequest implements CodegenRequest {

    /**
     * Final and assigned once from UUID.randomUUID; no method here can change it.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Body payload */
    private FileChunksRequestModel payload;

    public FileChunksRequestModel getPayload() {
        return payload;
    }

    public void setPayload(FileChunksRequestModel payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        // Checked before being stored, so a rejected null leaves the earlier payload in place.
        this.payload = payload;
    }

    public CreateFileChunkedRequest withPayload(FileChunksRequestModel payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
        return this;
    }

    /**
     * X-Issuer value
     * Optional parameter
     */
    @Nullable
    private String xIssuer;

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateFileChunkedRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    /** Whether to skip conversions */
    @Nullable
    private Boolean skipConversions;

    @Nullable
    public Boolean getSkipConversions() {
        return skipConversions;
    }

    public void setSkipConversions(@Nullable Boolean skipConversions) {
        this.skipConversions = skipConversions;
    }

    public CreateFileChunkedRequest withSkipConversions(@Nullable Boolean skipConversions) {
        this.skipConversions = skipConversions;
        return this;
    }

    /**
     * Expiry of the file
     * Optional parameter
     */
    @Nullable
    private Long expireAfter;

    @Nullable
    public Long getExpireAfter() {
        return expireAfter;
    }

    public void setExpireAfter(@Nullable Long expireAfter) {
        // Stored as given with no range check; null clears an expiry set earlier.
        this.expireAfter = expireAfter;
    }

    public CreateFileChunkedRequest withExpireAfter(@Nullable Long expireAfter) {
        this.expireAfter = expireAfter;
        return this;
    }

    /**
     * Issuer
     * Optional parameter
     */
    @Nullable
    private String issuer;

    @Nullable
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(@Nullable String issuer) {
        this.issuer = issuer;
    }

    public CreateFileChunkedRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    /**
     * ID of the collection to add the file to
     * Optional parameter
     */
    @Nullable
    private String collection;

    @Nullable
    public String getCollection() {
        return collection;
    }

    /**
     * Null is allowed and clears a collection set earlier.
     */
    public void setCollection(@Nullable String collection) {
        this.collection = collection;
    }

    public CreateFileChunkedRequest withCollection(@Nullable String collection) {
        this.collection = collection;
        return this;
    }

    /**
     * Identifier of a particular occurrence of a file
     * Optional parameter
     */
    @Nullable
    private String occurrenceKey;

    @Nullable
    public String getOccurrenceKey() {
        return occurrenceKey;
    }

    public void setOccurrenceKey(@Nullable String occurrenceKey) {
        this.occurrenceKey = occurrenceKey;
    }

    public CreateFileChunkedRequest withOccurrenceKey(@Nullable String occurrenceKey) {
        // Returns this same object rather than a copy.
        this.occurrenceKey = occurrenceKey;
        return this;
    }

    /**
     * ID of an existing file to replace
     * Optional parameter
     */
    @Nullable
    private String replaceFileId;

    @Nullable
    public String getReplaceFileId() {
        return replaceFileId;
    }

    public void setReplaceFileId(@Nullable String replaceFileId) {
        // Stored as given, with no check on its value; null means no replacement id.
        this.replaceFileId = replaceFileId;
    }

    public CreateFileChunkedRequest withReplaceFileId(@Nullable String replaceFileId) {
        this.replaceFileId = replaceFileId;
        return this;
    }

    /** Provider used for client authorization */
    private ClientAuthorization authorizationProvider;

    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    public CreateFileChunkedRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Same null check as the setter, then returns this so the chain keeps building one
        // instance.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
