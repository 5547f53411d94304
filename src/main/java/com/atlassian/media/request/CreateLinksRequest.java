/*
 * Holds the inputs for one call that creates links in a batch: a list of link items, a collection
 * name, optional issuer strings, an optional preview flag and a client authorization. Each value
 * has a getter, a void setter and a with-method that makes the same assignment but returns this,
 * so calls can be chained. The list, collection and authorization go through
 * CodegenUtils.requireNonNull before being stored, while the optional values are stored unchecked.
 * No constructor fills any field, so the required ones read as null until a setter or with-method
 * has run.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.PostLinkBatchRequestModel;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class CreateLinksRequest implements CodegenRequest {

    /**
     * Generated once when the instance is built and never reassigned, so the same object always
     * reports the same identifier and two instances get different ones.
     */
    private final UUID requestIdentifier = UUID.randomUUID();
    /**
     * Stored by reference, not copied, so later changes to the caller's list show through
     * getPayload.
     */
    private List<PostLinkBatchRequestModel.ItemModel> payload;
    @Nullable
    private String xIssuer;
    private String collection;
    @Nullable
    private Boolean fetchPreview;
    @Nullable
    private String issuer;
    private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
        return requestIdentifier;
    }

    public List<PostLinkBatchRequestModel.ItemModel> getPayload() {
        return payload;
    }

    public void setPayload(final List<PostLinkBatchRequestModel.ItemModel> payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        this.payload = payload;
    }

    public CreateLinksRequest withPayload(final List<PostLinkBatchRequestModel.ItemModel> payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
        // The check runs before the assignment, so if it throws on null the previous payload stays
        // in place.
        this.payload = payload;
        return this;
    }

    @Nullable
    public String getXIssuer() {
        return xIssuer;
    }

    public void setXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
    }

    public CreateLinksRequest withXIssuer(@Nullable final String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(final String collection) {
        CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
        this.collection = collection;
    }

    public CreateLinksRequest withCollection(final String collection) {
        CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
        this.collection = collection;
        return this;
    }

    @Nullable
    public Boolean getFetchPreview() {
        return fetchPreview;
    }

    public void setFetchPreview(@Nullable final Boolean fetchPreview) {
        this.fetchPreview = fetchPreview;
    }

    public CreateLinksRequest withFetchPreview(@Nullable final Boolean fetchPreview) {
        this.fetchPreview = fetchPreview;
        return this;
    }

    @Nullable
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(@Nullable final String issuer) {
        this.issuer = issuer;
    }

    public CreateLinksRequest withIssuer(@Nullable final String issuer) {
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

    public CreateLinksRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
