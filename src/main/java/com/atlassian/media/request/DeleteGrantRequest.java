/*
 * Holds the inputs for a call that deletes one grant by its UUID: the grant id and a client
 * authorization, which both go through CodegenUtils.requireNonNull before storage, and two
 * optional issuer strings that are stored unchecked. Every field has a getter, a void setter and a
 * with-method that makes the same assignment and returns this for chaining. A random request
 * identifier is fixed at construction.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class DeleteGrantRequest implements CodegenRequest {

    /**
     * Created with UUID.randomUUID when the instance is built; the field is final and has no
     * setter, so it cannot change afterwards.
     */
    private final UUID requestIdentifier = UUID.randomUUID();
    private UUID grantId;
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public UUID getGrantId() {
        return grantId;
    }

    /**
     * The check comes before the assignment, so if it throws on null the earlier grantId is kept.
     */
    public void setGrantId(final UUID grantId) {
        CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
        this.grantId = grantId;
    }

    public DeleteGrantRequest withGrantId(final UUID grantId) {
        CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
        this.grantId = grantId;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public DeleteGrantRequest withXIssuer(@Nullable final String xIssuer) {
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

    public DeleteGrantRequest withIssuer(@Nullable final String issuer) {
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

    public DeleteGrantRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
