/*
 * Holds the inputs for a call that checks whether the binary of one file exists: a required file
 * UUID and client authorization, plus optional issuer strings and an optional collection. The
 * required values pass through CodegenUtils.requireNonNull in both their setter and with-method
 * before storage, while optional ones are stored unchecked. Every with-method returns this so
 * calls chain, and the request identifier is a random UUID fixed at construction.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class ExistsFileBinaryRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Null until setFileId or withFileId runs; both check for null before storing, so it cannot be
     * reset to null through them.
     */
    private UUID fileId;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    @Nullable
    private String collection;
    /**
     * The only required field besides fileId, and likewise null until one of its two mutators has
     * run.
     */
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public UUID getFileId() {
        return fileId;
    }

    public void setFileId(final UUID fileId) {
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    public ExistsFileBinaryRequest withFileId(final UUID fileId) {
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public ExistsFileBinaryRequest withXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
    }

    public ExistsFileBinaryRequest withIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
        return this;
    }

    @Nullable
    public String getCollection() {
        return collection;
    }

    public void setCollection(@Nullable final String collection) {
        this.collection = collection;
    }

    public ExistsFileBinaryRequest withCollection(@Nullable final String collection) {
        this.collection = collection;
        return this;
    }

    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    public void setAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    public ExistsFileBinaryRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
