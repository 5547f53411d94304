/*
 * Holds the inputs for copying a file: a required FileCopyRequestModel body, a required
 * ClientAuthorization provider and optional settings for issuers, expiry, collection, occurrence
 * key, skipping conversions and a source version. A random UUID is fixed per instance at
 * construction. Each value has a getter, a void setter and a with-method that mutates and returns
 * this object for chaining. Only the body and the provider go through a null check; the optional
 * fields start and may return to null.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.FileCopyRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateFileCopyRequest implements CodegenRequest {

    /**
     * Each object draws its own random id once; the field is final, so reuse keeps it.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Body payload */
    private FileCopyRequestModel payload;

    public FileCopyRequestModel getPayload() {
        return payload;
    }

    public void setPayload(FileCopyRequestModel payload) {
        // The check precedes the assignment, so a rejected null leaves the payload stored earlier.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    public CreateFileCopyRequest withPayload(FileCopyRequestModel payload) {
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

    public CreateFileCopyRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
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
        // No check on the value; passing null clears an expiry set earlier.
        this.expireAfter = expireAfter;
    }

    public CreateFileCopyRequest withExpireAfter(@Nullable Long expireAfter) {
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

    public CreateFileCopyRequest withIssuer(@Nullable String issuer) {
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

    public void setCollection(@Nullable String collection) {
        this.collection = collection;
    }

    public CreateFileCopyRequest withCollection(@Nullable String collection) {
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
        // Null is accepted and clears the key.
        this.occurrenceKey = occurrenceKey;
    }

    public CreateFileCopyRequest withOccurrenceKey(@Nullable String occurrenceKey) {
        this.occurrenceKey = occurrenceKey;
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
        // Three states are possible: null when unset, or an explicit true or false.
        this.skipConversions = skipConversions;
    }

    public CreateFileCopyRequest withSkipConversions(@Nullable Boolean skipConversions) {
        this.skipConversions = skipConversions;
        return this;
    }

    /**
     * Version of the source file to copy
     * Optional parameter
     */
    @Nullable
    private Float version;

    @Nullable
    public Float getVersion() {
        return version;
    }

    public void setVersion(@Nullable Float version) {
        // Stored exactly as passed, with no range or format check here.
        this.version = version;
    }

    public CreateFileCopyRequest withVersion(@Nullable Float version) {
        this.version = version;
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

    public CreateFileCopyRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Same null check as setAuthorizationProvider, then returns this same instance for further
        // chaining.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
