package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the Get a Client in the system request.
 */

public class GetClientRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is assigned once when the field is initialised and never reassigned, so
     * getRequestIdentifier returns the same UUID for the whole life of the object.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "clientId" parameter.
     *
     * The client Id.
     */
    public String getClientId()
    {
        return clientId;
    }

    /**
     * Set the value of "clientId" parameter.
     * @param clientId The client Id.
     */
    public void setClientId(String clientId)
    {
        // Null is rejected here, but nothing forces this setter to be called, so a fresh request
        // still has a null clientId. An empty string passes the check.
        CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
        this.clientId = clientId;
    }

    /**
     * Fluent alternative to setClientId(), Set the value of "clientId" parameter.
     * @param clientId The client Id.
     * @return This object itself (fluently).
     */
    public GetClientRequest withClientId(String clientId)
    {
        // This makes the same check as setClientId. It returns this instance rather than a copy,
        // so the chain keeps changing one object.
        CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
        this.clientId = clientId;
        return this;
    }

    private String clientId;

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
        // Unlike clientId, null is allowed here and resets the value to unset.
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetClientRequest withXIssuer(@Nullable String xIssuer)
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
    public GetClientRequest withIssuer(@Nullable String issuer)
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
        // The check comes before the store, so a rejected null keeps the previous provider.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetClientRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This starts null, and getAuthorizationProvider returns null until one of the two setters has
     * run.
     */
    private ClientAuthorization authorizationProvider;
}
