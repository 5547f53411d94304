package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.common.Etag;

import java.io.InputStream;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.WillClose;

/**
 * Request for updating a chunk.
 */
public class UpdateChunkRequest implements CodegenRequest {

    /**
     * Generated once per instance and never reassigned, so a reused instance repeats its
     * identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    /**
     * The chunk binary data.
     */
    @WillClose
    private InputStream payload;

    /**
     * A unique identifier representing the state of the Chunk resource.
     */
    private Etag etag;

    /**
     * If the container (tenant) of the chunk is an app you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    @Nullable
    private String xIssuer;

    /**
     * The tenant UUID acting as issuer of the request.
     */
    @Nullable
    private String issuer;

    /**
     * The provider of client authorization
     */
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    /**
     * The chunk binary data.
     *
     * @return payload
     */
    @WillClose
    public InputStream getPayload() {
        // Returns the same stream that was set, not a copy. Once read, its bytes are consumed, so
        // a second reader gets what remains.
        return payload;
    }

    /**
     * Sets {@code payload}.
     */
    public void setPayload(@WillClose InputStream payload) {
        // @WillClose marks that responsibility for closing the stream passes with it, so the
        // caller should not close it. Null is rejected.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    /**
     * The chunk binary data.
     */
    public UpdateChunkRequest withPayload(@WillClose InputStream payload) {
        // Same null check and ownership rule as setPayload.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
        // Returns this instance, not a copy.
        return this;
    }

    /**
     * A unique identifier representing the state of the Chunk resource.
     *
     * @return etag
     */
    public Etag getEtag() {
        // Null until setEtag or withEtag runs.
        return etag;
    }

    /**
     * Sets {@code etag}.
     */
    public void setEtag(Etag etag) {
        // Rejects null so an etag, once set, can't be cleared.
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
    }

    /**
     * A unique identifier representing the state of the Chunk resource.
     */
    public UpdateChunkRequest withEtag(Etag etag) {
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
        return this;
    }

    /**
     * If the container (tenant) of the chunk is an app you must provide the tenant uuid of the user on whose behalf you are acting.
     *
     * @return xIssuer
     */
    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    /**
     * Sets {@code xIssuer}.
     */
    public void setXIssuer(@Nullable String xIssuer) {
        // Null is accepted. This field is independent of issuer.
        this.xIssuer = xIssuer;
    }

    /**
     * If the container (tenant) of the chunk is an app you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    public UpdateChunkRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    /**
     * The tenant UUID acting as issuer of the request.
     *
     * @return issuer
     */
    @Nullable
    public String getIssuer() {
        return issuer;
    }

    /**
     * Sets {@code issuer}.
     */
    public void setIssuer(@Nullable String issuer) {
        this.issuer = issuer;
    }

    /**
     * The tenant UUID acting as issuer of the request.
     */
    public UpdateChunkRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    /**
     * The provider of client authorization
     *
     * @return authorizationProvider
     */
    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    /**
     * Sets {@code authorizationProvider}.
     */
    public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Null is rejected so a provider, once set, can't be removed. The getter returns null
        // before that.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * The provider of client authorization
     */
    public UpdateChunkRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
