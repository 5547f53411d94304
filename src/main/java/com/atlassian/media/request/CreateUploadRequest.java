/*
 * Holds the inputs for one upload-creation call: two optional issuer strings, an optional count
 * and a client authorization, each with a getter, a void setter and a with-method that returns
 * this for chaining. Only the authorization provider is passed through CodegenUtils.requireNonNull
 * before it is stored; the other values may be null. The request identifier is drawn once when the
 * object is built and stays fixed.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateUploadRequest implements CodegenRequest {

    private final UUID requestIdentifier = UUID.randomUUID();
    @Nullable
    private String xIssuer;
    @Nullable
    private Integer createUpTo;
    @Nullable
    private String issuer;
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateUploadRequest withXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    public Integer getCreateUpTo() {
        return createUpTo;
    }

    public void setCreateUpTo(@Nullable final Integer createUpTo) {
        this.createUpTo = createUpTo;
    }

    public CreateUploadRequest withCreateUpTo(@Nullable final Integer createUpTo) {
        this.createUpTo = createUpTo;
        return this;
    }

    @Nullable
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
    }

    public CreateUploadRequest withIssuer(@Nullable final String issuer) {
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

    public CreateUploadRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
