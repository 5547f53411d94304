package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Gets information about a link that was previously created.
 */
public class GetLinkRequest implements CodegenRequest {

  /**
   * Generated once per instance and never reassigned, so every call on one object reports the same
   * identifier.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * The UUID of the link.
   */
  private UUID linkId;

  /**
   * If the container (tenant) of the specified link is an app you
   * must provide the tenant uuid of the user on whose behalf you are acting.
   */
  @Nullable
  private String xIssuer;

  /**
   * The collection that the link belongs to.
   */
  private String collection;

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
   * The UUID of the link.
   *
   * @return linkId
   */
  public UUID getLinkId() {
    // Null until setLinkId or withLinkId runs.
    return linkId;
  }

  /**
   * Sets {@code linkId}.
   */
  public void setLinkId(UUID linkId) {
    // Rejects null so a link id, once set, can't be cleared.
    CodegenUtils.requireNonNull(linkId, "'linkId' must not be null!");
    this.linkId = linkId;
  }

  /**
   * The UUID of the link.
   */
  public GetLinkRequest withLinkId(UUID linkId) {
    CodegenUtils.requireNonNull(linkId, "'linkId' must not be null!");
    this.linkId = linkId;
    // Returns this instance, not a copy, so chained calls mutate one request.
    return this;
  }

  /**
   * If the container (tenant) of the specified link is an app you
   * must provide the tenant uuid of the user on whose behalf you are acting.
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
    // Null is accepted. This field is independent of issuer, which is stored separately.
    this.xIssuer = xIssuer;
  }

  /**
   * If the container (tenant) of the specified link is an app you
   * must provide the tenant uuid of the user on whose behalf you are acting.
   */
  public GetLinkRequest withXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * The collection that the link belongs to.
   *
   * @return collection
   */
  public String getCollection() {
    // Unlike in GetFileRequest, collection has no @Nullable here and its setters reject null. It
    // is still null until one of them runs.
    return collection;
  }

  /**
   * Sets {@code collection}.
   */
  public void setCollection(String collection) {
    // Only null is rejected. An empty string is stored as given.
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
  }

  /**
   * The collection that the link belongs to.
   */
  public GetLinkRequest withCollection(String collection) {
    // Same check as setCollection. Keep the two in step.
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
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
  public GetLinkRequest withIssuer(@Nullable String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * The provider of client authorization
   *
   * @return authorizationProvider
   */
  public ClientAuthorization getAuthorizationProvider() {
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
  public GetLinkRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
