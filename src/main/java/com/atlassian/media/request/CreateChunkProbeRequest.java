/*
 * Holds the inputs for one chunk probe call: a required ChunkProbeRequestModel body, two optional
 * issuer strings and a required ClientAuthorization provider, plus a random UUID fixed at
 * construction. Each value has a getter, a void setter and a with-method that sets it and returns
 * this same instance, so calls can be chained. Required fields start out null and are only checked
 * when set, so a getter can still return null for one that was never assigned; optional fields
 * accept null freely.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.ChunkProbeRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateChunkProbeRequest implements CodegenRequest {

    /**
     * Drawn once per instance by UUID.randomUUID and final, so each object keeps its own random id
     * for life; chained with-calls or later setter calls never change it.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Body payload */
    private ChunkProbeRequestModel payload;

    public ChunkProbeRequestModel getPayload() {
        return payload;
    }

    public void setPayload(ChunkProbeRequestModel payload) {
        // The check runs before the assignment, so if it rejects a null value the payload stored
        // earlier stays in place.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    /**
     * Changes this object and returns it rather than a copy; it keeps the same null check as
     * setPayload.
     */
    public CreateChunkProbeRequest withPayload(ChunkProbeRequestModel payload) {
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

    /**
     * No check here, so passing null clears a value set earlier and the getter then returns null.
     */
    public void setXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateChunkProbeRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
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

    public CreateChunkProbeRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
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

    public CreateChunkProbeRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
