/*
 * Holds the inputs for a call that checks for the binary of a named artifact of one file: a
 * required artifact name, file UUID and client authorization, plus optional issuer strings and an
 * optional collection. Required values go through CodegenUtils.requireNonNull in both their setter
 * and with-method; optional ones are stored unchecked, null included. Each with-method returns
 * this for chaining, and the request identifier is fixed when the object is built.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class ExistsFileArtifactBinaryRequest implements CodegenRequest {

    /**
     * Final and drawn once per instance, so the same object always reports the same identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Required together with fileId; both start null and stay so until their setters or
     * with-methods run.
     */
    private String artifactName;
    private UUID fileId;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    @Nullable
    private String collection;
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public String getArtifactName() {
        return artifactName;
    }

    public void setArtifactName(final String artifactName) {
        CodegenUtils.requireNonNull(artifactName, "'artifactName' must not be null!");
        this.artifactName = artifactName;
    }

    public ExistsFileArtifactBinaryRequest withArtifactName(final String artifactName) {
        CodegenUtils.requireNonNull(artifactName, "'artifactName' must not be null!");
        this.artifactName = artifactName;
        return this;
    }

    public UUID getFileId() {
        return fileId;
    }

    public void setFileId(final UUID fileId) {
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Checks and assigns exactly as setFileId does, then returns this.
     */
    public ExistsFileArtifactBinaryRequest withFileId(final UUID fileId) {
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

    public ExistsFileArtifactBinaryRequest withXIssuer(@Nullable final String xIssuer) {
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

    public ExistsFileArtifactBinaryRequest withIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
        return this;
    }

    @Nullable
    public String getCollection() {
        return collection;
    }

    /**
     * Stores null without a check, which clears a collection set earlier.
     */
    public void setCollection(@Nullable final String collection) {
        this.collection = collection;
    }

    public ExistsFileArtifactBinaryRequest withCollection(@Nullable final String collection) {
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

    public ExistsFileArtifactBinaryRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
