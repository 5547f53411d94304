/*
 * Carries the inputs for one client creation call: a required CreateClientModel body, optional
 * xIssuer and issuer strings, a required ClientAuthorization provider and a per-instance random
 * UUID. Values are set either through void setters or through with-methods that return this object
 * for chaining; both forms share the same null rules. Required fields are null until set, and
 * nothing here forces them to be set before a getter is called.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.CreateClientModel;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateClientRequest implements CodegenRequest {

    /**
     * Assigned once when the object is built; two requests built one after the other get
     * independent random ids, while one object keeps its id however often it is reused.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Body payload */
    private CreateClientModel payload;

    public CreateClientModel getPayload() {
        return payload;
    }

    public void setPayload(CreateClientModel payload) {
        // Null is passed to the check before the field is touched, so a rejected call leaves the
        // old payload unchanged.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    public CreateClientRequest withPayload(CreateClientModel payload) {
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

    public void setXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateClientRequest withXIssuer(@Nullable String xIssuer) {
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

    /**
     * Independent of xIssuer: setting one never changes the other, so both, either or neither may
     * hold a value.
     */
    public void setIssuer(@Nullable String issuer) {
        this.issuer = issuer;
    }

    public CreateClientRequest withIssuer(@Nullable String issuer) {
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

    /**
     * Same object comes back, so a chain like new
     * CreateClientRequest().withPayload(m).withAuthorizationProvider(a) fills in one instance.
     */
    public CreateClientRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
