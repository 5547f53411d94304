package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request for retrieving a specific grant.
 */
public class GetGrantRequest implements CodegenRequest {

    /**
     * Fixed at construction and never reassigned. There is one identifier per instance, and it is
     * repeated if the instance is reused.
     */
    private final UUID requestIdentifier = UUID.randomUUID();

    /**
     * The UUID of the grant.
     */
    private UUID grantId;

    /**
     * If the container (tenant) of the specified grant is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    @Nullable
    private String xIssuer;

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
     * The UUID of the grant.
     *
     * @return grantId
     */
    public UUID getGrantId() {
        // Null until setGrantId or withGrantId runs. Nothing enforces that one of them is called.
        return grantId;
    }

    /**
     * Sets {@code grantId}.
     */
    public void setGrantId(UUID grantId) {
        // Rejects null so a grant id, once set, can't be cleared.
        CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
        this.grantId = grantId;
    }

    /**
     * The UUID of the grant.
     */
    public GetGrantRequest withGrantId(UUID grantId) {
        // Same check as setGrantId. The two must keep the same rule.
        CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
        this.grantId = grantId;
        // Returns this instance, not a copy, so chained calls mutate one request.
        return this;
    }

    /**
     * If the container (tenant) of the specified grant is an app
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
        // Null is accepted. xIssuer and issuer are stored separately, and neither setter touches
        // the other.
        this.xIssuer = xIssuer;
    }

    /**
     * If the container (tenant) of the specified grant is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    public GetGrantRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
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
    public GetGrantRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    /**
     * The provider of client authorization
     *
     * @return authorizationProvider
     */
    public ClientAuthorization getAuthorizationProvider() {
        // Returns null if no provider has been set.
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
    public GetGrantRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
