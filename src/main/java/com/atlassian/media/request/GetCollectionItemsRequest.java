package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the Get Collection Items request.
 */

public class GetCollectionItemsRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is created once per instance and never reassigned, so every call made with
     * this object reports the same identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "collectionName" parameter.
     *
     * The name of the collection from which to retrieve items.
     */
    public String getCollectionName()
    {
        return collectionName;
    }

    /**
     * Set the value of "collectionName" parameter.
     * @param collectionName The name of the collection from which to retrieve items.
     */
    public void setCollectionName(String collectionName)
    {
        // Null is rejected, but an empty or blank name passes unchanged. The field stays null
        // until a setter runs.
        CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
        this.collectionName = collectionName;
    }

    /**
     * Fluent alternative to setCollectionName(), Set the value of "collectionName" parameter.
     * @param collectionName The name of the collection from which to retrieve items.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withCollectionName(String collectionName)
    {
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
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withXIssuer(@Nullable String xIssuer)
    {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    private String xIssuer;

    /**
     * Get the value of "inclusiveStartKey" parameter.
     */
    @Nullable
    public String getInclusiveStartKey()
    {
        return inclusiveStartKey;
    }

    /**
     * Set the value of "inclusiveStartKey" parameter.
     */
    public void setInclusiveStartKey(@Nullable String inclusiveStartKey)
    {
        // Null clears any earlier start key. A non-null value is stored exactly as given, with no
        // trimming or format check.
        this.inclusiveStartKey = inclusiveStartKey;
    }

    /**
     * Fluent alternative to setInclusiveStartKey(), Set the value of "inclusiveStartKey" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withInclusiveStartKey(@Nullable String inclusiveStartKey)
    {
        this.inclusiveStartKey = inclusiveStartKey;
        return this;
    }

    @Nullable
    private String inclusiveStartKey;

    /**
     * Get the value of "limit" parameter.
     *
     * Maximum number of items to return.
     */
    public int getLimit()
    {
        return limit;
    }

    /**
     * Set the value of "limit" parameter.
     * @param limit Maximum number of items to return.
     */
    public void setLimit(int limit)
    {
        // No range check is made: zero, negative values and Integer.MAX_VALUE (2147483647) are all
        // stored as given.
        this.limit = limit;
    }

    /**
     * Fluent alternative to setLimit(), Set the value of "limit" parameter.
     * @param limit Maximum number of items to return.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withLimit(int limit)
    {
        // This changes and returns this instance rather than a copy.
        this.limit = limit;
        return this;
    }

    /**
     * The field is a primitive, so a request whose limit was never set reads 0, and that cannot be
     * told apart from an explicit 0. No null marks it as unset.
     */
    private int limit;

    /**
     * Get the value of "sortDirection" parameter.
     */
    @Nullable
    public String getSortDirection()
    {
        return sortDirection;
    }

    /**
     * Set the value of "sortDirection" parameter.
     */
    public void setSortDirection(@Nullable String sortDirection)
    {
        // This is a free-form string, not checked against any fixed set of values. Null clears it.
        this.sortDirection = sortDirection;
    }

    /**
     * Fluent alternative to setSortDirection(), Set the value of "sortDirection" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withSortDirection(@Nullable String sortDirection)
    {
        this.sortDirection = sortDirection;
        return this;
    }

    @Nullable
    private String sortDirection;

    /**
     * Get the value of "details" parameter.
     */
    @Nullable
    public String getDetails()
    {
        return details;
    }

    /**
     * Set the value of "details" parameter.
     */
    public void setDetails(@Nullable String details)
    {
        // Null clears the value; anything else is stored unchanged.
        this.details = details;
    }

    /**
     * Fluent alternative to setDetails(), Set the value of "details" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withDetails(@Nullable String details)
    {
        this.details = details;
        return this;
    }

    @Nullable
    private String details;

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
        // This is independent of xIssuer; setting one never copies to or clears the other.
        this.issuer = issuer;
    }

    /**
     * Fluent alternative to setIssuer(), Set the value of "issuer" parameter.
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withIssuer(@Nullable String issuer)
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
        // The check runs before the store, so a rejected null leaves the earlier provider in
        // place.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetCollectionItemsRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This stays null until one of the provider setters runs.
     */
    private ClientAuthorization authorizationProvider;
}
