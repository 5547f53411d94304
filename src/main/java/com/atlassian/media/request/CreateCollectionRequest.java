/*
 * Carries the inputs for one collection creation call: a required CreateCollectionRequestModel
 * body, two optional issuer strings and a required ClientAuthorization provider, plus a random
 * UUID fixed at construction. Each value is reachable through a getter, a void setter and a
 * with-method that mutates and returns this object for chaining. Required fields begin as null and
 * are checked only when set, so an unset one still reads back as null.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.CreateCollectionRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateCollectionRequest implements CodegenRequest {

    /**
     * Each instance draws its own random id once; since the field is final, reusing the object
     * keeps the same id.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    @Override
    public UUID getRequestIdentifier() {
        return this.requestIdentifier;
    }

    /** Body payload */
    private CreateCollectionRequestModel payload;

    public CreateCollectionRequestModel getPayload() {
        return payload;
    }

    public void setPayload(CreateCollectionRequestModel payload) {
        // Checking before assigning means a rejected null leaves whatever payload was stored
        // before.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    public CreateCollectionRequest withPayload(CreateCollectionRequestModel payload) {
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

    /**
     * Accepts null without a check, which clears an earlier xIssuer; chaining returns this same
     * object.
     */
    public CreateCollectionRequest withXIssuer(@Nullable String xIssuer) {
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

    public CreateCollectionRequest withIssuer(@Nullable String issuer) {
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

    public CreateCollectionRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Same null check as setAuthorizationProvider, then returns this so further with-calls
        // apply to one instance.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }
}
