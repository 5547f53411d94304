/*
 * Holds the inputs for a call that deletes one file by its UUID: the file id and a client
 * authorization, both passed to CodegenUtils.requireNonNull before they are stored, plus two
 * optional issuer strings stored unchecked. Each field has a getter, a void setter and a
 * with-method that does the same assignment and returns this for chaining. The request identifier
 * is a random UUID fixed when the object is created.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class DeleteFileRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Null until setFileId or withFileId runs, and those two apply the same null check before
     * storing.
     */
    private UUID fileId;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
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

    /**
     * Same effect as setFileId, but returns this so calls like withFileId(id).withIssuer(name) can
     * be chained in one expression.
     */
    public DeleteFileRequest withFileId(final UUID fileId) {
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

    public DeleteFileRequest withXIssuer(@Nullable final String xIssuer) {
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

    public DeleteFileRequest withIssuer(@Nullable final String issuer) {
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

    public DeleteFileRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
