package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request for retrieving uploaded chunk(s) information.
 */
public class GetUploadChunksRequest implements CodegenRequest {

    /**
     * Generated once when the object is built and never reassigned, so a reused instance repeats
     * its identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    /**
     * Id of upload.
     */
    private UUID uploadId;

    /**
     * If the container (tenant) of the upload is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    @Nullable
    private String xIssuer;

    /**
     * The offset from which to list the uploaded chunks.
     */
    @Nullable
    private Integer offset;

    /**
     * The amount of chunks to return.
     */
    @Nullable
    private Integer limit;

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
     * Id of upload.
     *
     * @return uploadId
     */
    public UUID getUploadId() {
        // Null until setUploadId or withUploadId runs. The non-null rule lives only there.
        return uploadId;
    }

    /**
     * Sets {@code uploadId}.
     */
    public void setUploadId(UUID uploadId) {
        // Rejects null so an upload id, once set, can't be cleared.
        CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
    }

    /**
     * Id of upload.
     */
    public GetUploadChunksRequest withUploadId(UUID uploadId) {
        // Same check as setUploadId. Keep the two in step.
        CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
        this.uploadId = uploadId;
        // Returns this instance, not a copy, so chained calls mutate one request.
        return this;
    }

    /**
     * If the container (tenant) of the upload is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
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
     * If the container (tenant) of the upload is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    public GetUploadChunksRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    /**
     * The offset from which to list the uploaded chunks.
     *
     * @return offset
     */
    @Nullable
    public Integer getOffset() {
        return offset;
    }

    /**
     * Sets {@code offset}.
     */
    public void setOffset(@Nullable Integer offset) {
        // No range check is made, so negative values are stored as given. Null leaves the offset
        // unset.
        this.offset = offset;
    }

    /**
     * The offset from which to list the uploaded chunks.
     */
    public GetUploadChunksRequest withOffset(@Nullable Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The amount of chunks to return.
     *
     * @return limit
     */
    @Nullable
    public Integer getLimit() {
        return limit;
    }

    /**
     * Sets {@code limit}.
     */
    public void setLimit(@Nullable Integer limit) {
        // No range check is made, so zero or negative values are stored as given, and null leaves
        // the limit unset. Offset and limit are set independently. For example, offset 20 with
        // limit 10 lists at most 10 chunks starting from position 20.
        this.limit = limit;
    }

    /**
     * The amount of chunks to return.
     */
    public GetUploadChunksRequest withLimit(@Nullable Integer limit) {
        this.limit = limit;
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
    public GetUploadChunksRequest withIssuer(@Nullable String issuer) {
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
        // Null is rejected so a provider, once set, can't be removed.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * The provider of client authorization
     */
    public GetUploadChunksRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
