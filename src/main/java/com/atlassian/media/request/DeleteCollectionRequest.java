/*
 * Holds the inputs for a call that deletes a collection by name: the name and a client
 * authorization, both passed to CodegenUtils.requireNonNull before storage, and two independent
 * optional issuer strings. Each field has a getter, a void setter and a with-method that performs
 * the same assignment and returns this for chaining. A random request identifier is fixed when the
 * object is built.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class DeleteCollectionRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Null until set, because no constructor fills it; the setter and with-method reject null, but
     * the getter can still return null before either has run.
     */
    private String collectionName;
    /**
     * Kept apart from issuer below; setting one never touches the other, and both may be null at
     * once.
     */
    @Nullable
    private String xIssuer;
    @Nullable
    private String issuer;
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(final String collectionName) {
        CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
        this.collectionName = collectionName;
    }

    public DeleteCollectionRequest withCollectionName(final String collectionName) {
        CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
        this.collectionName = collectionName;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public DeleteCollectionRequest withXIssuer(@Nullable final String xIssuer) {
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

    public DeleteCollectionRequest withIssuer(@Nullable final String issuer) {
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

    public DeleteCollectionRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
