/*
 * Holds the inputs for a call that checks whether a chunk exists, identified by an Etag: the etag
 * and a client authorization go through CodegenUtils.requireNonNull before storage, while two
 * optional issuer strings are stored unchecked. Each field has a getter, a void setter and a
 * with-method that makes the same assignment and returns this for chaining. The request identifier
 * is a random UUID fixed when the object is built.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.common.Etag;

import java.util.UUID;

import javax.annotation.Nullable;

public class ExistsChunkRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Stored as the Etag object passed in, after a null check in both the setter and the
     * with-method; it reads as null until one of them has run.
     */
    private Etag etag;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    /**
     * Required like etag, yet null until one of its two mutators runs, because no constructor sets
     * it.
     */
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public Etag getEtag() {
        return etag;
    }

    public void setEtag(final Etag etag) {
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
    }

    public ExistsChunkRequest withEtag(final Etag etag) {
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public ExistsChunkRequest withXIssuer(@Nullable final String xIssuer) {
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

    public ExistsChunkRequest withIssuer(@Nullable final String issuer) {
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

    public ExistsChunkRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
