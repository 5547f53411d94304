/*
 * Holds the inputs for one call that schedules content deletion for a client, keyed by a required
 * client id string instead of a body model. Two optional issuer strings and a required
 * ClientAuthorization provider sit beside it, along with a random UUID fixed when the object is
 * created. Every value has a getter, a void setter and a chaining with-method that mutates and
 * returns this object; only the client id and provider go through a null check.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateClientScheduleContentDeletionRequest implements CodegenRequest {

    /**
     * Final and generated at construction by UUID.randomUUID, so it identifies this object and
     * cannot be replaced by any setter.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Client Id */
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        // Null is the only value handed to the check; no length or format test is made here, so an
        // empty string is stored as given.
        CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
        this.clientId = clientId;
    }

    public CreateClientScheduleContentDeletionRequest withClientId(String clientId) {
        CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
        this.clientId = clientId;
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

    public void setXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateClientScheduleContentDeletionRequest withXIssuer(@Nullable String xIssuer) {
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

    public CreateClientScheduleContentDeletionRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    /** Provider used for client authorization */
    private ClientAuthorization authorizationProvider;

    public ClientAuthorization getAuthorizationProvider() {
        return authorizationProvider;
    }

    /**
     * The check runs first, so if it rejects null the provider stored earlier is kept.
     */
    public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Returns this same instance, not a copy, after applying the same null check as the setter.
     */
    public CreateClientScheduleContentDeletionRequest withAuthorizationProvider(
            ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
