package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the Get File History request.
 */

public class GetFileHistoryRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is assigned once per instance; reusing the object for another call reports
     * the same identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "fileId" parameter.
     *
     * Identifier for the file
     */
    public UUID getFileId()
    {
        return fileId;
    }

    /**
     * Set the value of "fileId" parameter.
     * @param fileId Identifier for the file
     */
    public void setFileId(UUID fileId)
    {
        // Null is rejected here, but the field starts null and getFileId returns null until a
        // setter runs.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Fluent alternative to setFileId(), Set the value of "fileId" parameter.
     * @param fileId Identifier for the file
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withFileId(UUID fileId)
    {
        // This makes the same check as setFileId. It changes and returns this instance, not a
        // copy.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
        return this;
    }

    private UUID fileId;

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
        // Null is accepted and clears the value. This field is kept apart from issuer.
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withXIssuer(@Nullable String xIssuer)
    {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    private String xIssuer;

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
        // This is a free-form string with no check on its content. Null clears it.
        this.details = details;
    }

    /**
     * Fluent alternative to setDetails(), Set the value of "details" parameter.
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withDetails(@Nullable String details)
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
        // This is independent of xIssuer; neither setter changes the other field.
        this.issuer = issuer;
    }

    /**
     * Fluent alternative to setIssuer(), Set the value of "issuer" parameter.
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withIssuer(@Nullable String issuer)
    {
        this.issuer = issuer;
        return this;
    }

    @Nullable
    private String issuer;

    /**
     * Get the value of "collection" parameter.
     *
     * Optional collection name in which the file resides
     */
    @Nullable
    public String getCollection()
    {
        return collection;
    }

    /**
     * Set the value of "collection" parameter.
     * @param collection Optional collection name in which the file resides
     */
    public void setCollection(@Nullable String collection)
    {
        // Null clears the collection; a non-null value is stored exactly as given.
        this.collection = collection;
    }

    /**
     * Fluent alternative to setCollection(), Set the value of "collection" parameter.
     * @param collection Optional collection name in which the file resides
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withCollection(@Nullable String collection)
    {
        this.collection = collection;
        return this;
    }

    @Nullable
    private String collection;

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
        // The check comes before the store, so a rejected null leaves the earlier provider in
        // place.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetFileHistoryRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        // This changes and returns this same instance; chained calls on a shared request affect
        // every holder.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This stays null until one of the provider setters runs.
     */
    private ClientAuthorization authorizationProvider;
}
