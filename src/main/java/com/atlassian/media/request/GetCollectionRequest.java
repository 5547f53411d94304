package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the Get a Collection request.
 */

public class GetCollectionRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is assigned once per instance, so reusing this request for a second call
     * repeats the same identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "collectionName" parameter.
     *
     * The name of the collection to retrieve.
     */
    public String getCollectionName()
    {
        return collectionName;
    }

    /**
     * Set the value of "collectionName" parameter.
     * @param collectionName The name of the collection to retrieve.
     */
    public void setCollectionName(String collectionName)
    {
        // Null is rejected, but an empty name passes. The field is null until a setter runs, so
        // getCollectionName can return null on a fresh request.
        CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
        this.collectionName = collectionName;
    }

    /**
     * Fluent alternative to setCollectionName(), Set the value of "collectionName" parameter.
     * @param collectionName The name of the collection to retrieve.
     * @return This object itself (fluently).
     */
    public GetCollectionRequest withCollectionName(String collectionName)
    {
        // This makes the same check as setCollectionName. It returns this same instance, so
        // chained calls all change one object.
        CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
        this.collectionName = collectionName;
        return this;
    }

    private String collectionName;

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
        // Null is accepted and resets the value. This field is kept apart from issuer, and neither
        // setter touches the other.
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionRequest withXIssuer(@Nullable String xIssuer)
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
    public GetCollectionRequest withIssuer(@Nullable String issuer)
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
        // The check runs before the assignment, so a rejected null keeps the earlier provider.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetCollectionRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This is null until set; nothing here checks that it was set before use.
     */
    private ClientAuthorization authorizationProvider;
}
