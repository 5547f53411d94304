/*
 * Holds the inputs for uploading one file as a raw byte stream: a required InputStream body, a
 * required ClientAuthorization provider and several optional settings such as content type, name,
 * expiry, collection, occurrence key and a file id to replace. A random UUID is fixed per instance
 * at construction. Each value has a getter, a void setter and a with-method that mutates and
 * returns this object for chaining. Only the stream and the provider are null-checked; every
 * optional field stays null until set and can be cleared by setting null again.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.io.InputStream;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.WillClose;

public class CreateFileBinaryRequest implements CodegenRequest {

    /**
     * Generated once per object and final, so repeated setter or with-calls never change the id.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** File binary payload */
    @WillClose
    private InputStream payload;

    /**
     * Returns the stored stream itself, not a copy, so bytes read by one caller are no longer
     * there for the next.
     */
    @WillClose
    public InputStream getPayload() {
        return payload;
    }

    public void setPayload(@WillClose InputStream payload) {
        // The check comes before the assignment, so if null is rejected the stream stored earlier
        // is kept and not replaced.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    public CreateFileBinaryRequest withPayload(@WillClose InputStream payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
        return this;
    }

    /** Content type of the binary being sent. Optional parameter */
    @Nullable
    private String contentType;

    @Nullable
    public String getContentType() {
        return contentType;
    }

    /**
     * Stored as given with no check; null clears a type set earlier.
     */
    public void setContentType(@Nullable String contentType) {
        this.contentType = contentType;
    }

    public CreateFileBinaryRequest withContentType(@Nullable String contentType) {
        this.contentType = contentType;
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

    public CreateFileBinaryRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    /**
     * Name of the file
     * Optional parameter
     */
    @Nullable
    private String name;

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public CreateFileBinaryRequest withName(@Nullable String name) {
        this.name = name;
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

    public CreateFileBinaryRequest withSkipConversions(@Nullable Boolean skipConversions) {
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
        this.expireAfter = expireAfter;
    }

    public CreateFileBinaryRequest withExpireAfter(@Nullable Long expireAfter) {
        this.expireAfter = expireAfter;
        return this;
    }

    /**
     * Issuer
     * Optional parameter
     */
    @Nullable
    private String issuer;

    /**
     * Separate from xIssuer; setting one leaves the other untouched.
     */
    @Nullable
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(@Nullable String issuer) {
        this.issuer = issuer;
    }

    public CreateFileBinaryRequest withIssuer(@Nullable String issuer) {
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

    /**
     * Returns this same instance, so a chain such as withName(n).withCollection(c) fills in one
     * object.
     */
    public CreateFileBinaryRequest withCollection(@Nullable String collection) {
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

    public CreateFileBinaryRequest withOccurrenceKey(@Nullable String occurrenceKey) {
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

    /**
     * Accepts null with no check, which clears an id set earlier.
     */
    public void setReplaceFileId(@Nullable String replaceFileId) {
        this.replaceFileId = replaceFileId;
    }

    public CreateFileBinaryRequest withReplaceFileId(@Nullable String replaceFileId) {
        this.replaceFileId = replaceFileId;
        return this;
    }

    /** Provider used for client authorization */
    private ClientAuthorization authorizationProvider;

    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Null goes through the check before the field changes, so a rejected call keeps the
        // provider stored earlier.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    public CreateFileBinaryRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
