/*
 * Holds the inputs for a call that deletes one upload by its UUID: the upload id and a client
 * authorization, both passed through CodegenUtils.requireNonNull before storage, and two optional
 * issuer strings stored unchecked. Each field has a getter, a void setter and a with-method that
 * makes the same assignment and returns this so calls chain. The request identifier is a random
 * UUID fixed at construction.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class DeleteUploadRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    private UUID uploadId;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    /**
     * Starts null; the setter and the with-method run the same null check before storing, so once
     * set it cannot be cleared back to null through them.
     */
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public UUID getUploadId() {
        return uploadId;
    }

    public void setUploadId(final UUID uploadId) {
        CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
    }

    public DeleteUploadRequest withUploadId(final UUID uploadId) {
        CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    /**
     * Accepts null and stores it directly, so a value set earlier can be cleared this way.
     */
    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public DeleteUploadRequest withXIssuer(@Nullable final String xIssuer) {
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

    public DeleteUploadRequest withIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
        return this;
    }

    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    public void setAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    public DeleteUploadRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
