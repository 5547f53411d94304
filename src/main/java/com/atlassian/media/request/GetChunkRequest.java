package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.common.Etag;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the Get a Chunk request.
 */

public class GetChunkRequest implements CodegenRequest
{
    /**
     * Each instance carries its own identifier, fixed when the object is built. Reusing one
     * request object for several calls reuses the same identifier, so create a new request
     * whenever the identifiers must differ.
     */
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "etag" parameter.
     */
    public Etag getEtag()
    {
        return etag;
    }

    /**
     * Set the value of "etag" parameter.
     */
    public void setEtag(Etag etag)
    {
        // The check runs before the assignment, so a rejected null leaves the earlier etag in
        // place. Until a setter runs, the field is still null and getEtag returns null.
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
    }

    /**
     * Fluent alternative to setEtag(), Set the value of "etag" parameter.
     * @return This object itself (fluently).
     */
    public GetChunkRequest withEtag(Etag etag)
    {
        // This changes and returns this same instance, not a copy, so a chain on a shared request
        // changes it for every holder.
        CodegenUtils.requireNonNull(etag, "'etag' must not be null!");
        this.etag = etag;
        return this;
    }

    private Etag etag;

    /**
     * Get the value of "xIssuer" parameter.
     */
    @Nullable
    public String getXIssuer()
    {
        return xIssuer;
    }

    /**
     * Set the value of "xIssuer" parameter.
     */
    public void setXIssuer(@Nullable String xIssuer)
    {
        // Null is accepted and clears any earlier value. xIssuer and issuer are separate fields,
        // and setting one leaves the other unchanged.
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetChunkRequest withXIssuer(@Nullable String xIssuer)
    {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    private String xIssuer;

    /**
     * Get the value of "issuer" parameter.
     */
    @Nullable
    public String getIssuer()
    {
        return issuer;
    }

    /**
     * Set the value of "issuer" parameter.
     */
    public void setIssuer(@Nullable String issuer)
    {
        this.issuer = issuer;
    }

    /**
     * Fluent alternative to setIssuer(), Set the value of "issuer" parameter.
     * @return This object itself (fluently).
     */
    public GetChunkRequest withIssuer(@Nullable String issuer)
    {
        this.issuer = issuer;
        return this;
    }

    @Nullable
    private String issuer;

    /**
     * @return The client authorization provider for this operation.
     */
    public ClientAuthorization getAuthorizationProvider()
    {
        return authorizationProvider;
    }

    /**
     * Set the value of creator of the client authorization provided for this operation.
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     */
    public void setAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetChunkRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    private ClientAuthorization authorizationProvider;
}
