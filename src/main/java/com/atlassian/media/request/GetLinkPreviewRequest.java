package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request for retrieving a preview of a link.
 */
public class GetLinkPreviewRequest implements CodegenRequest {

  /**
   * Generated once per instance and never reassigned, so a reused instance repeats its identifier.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * If the container (tenant) of the specified link is an app
   * you must provide the tenant uuid of the user on whose behalf you are acting.
   */
  @Nullable
  private String xIssuer;

  /**
   * The URL of the link.
   */
  private String url;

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
   * If the container (tenant) of the specified link is an app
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
    // Null is accepted and leaves the value unset. This field is independent of issuer.
    this.xIssuer = xIssuer;
  }

  /**
   * If the container (tenant) of the specified link is an app
   * you must provide the tenant uuid of the user on whose behalf you are acting.
   */
  public GetLinkPreviewRequest withXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * The URL of the link.
   *
   * @return url
   */
  public String getUrl() {
    // Null until setUrl or withUrl runs. The non-null rule is only checked there.
    return url;
  }

  /**
   * Sets {@code url}.
   */
  public void setUrl(String url) {
    // Only null is rejected. An empty string or a malformed URL is stored as given.
    CodegenUtils.requireNonNull(url, "'url' must not be null!");
    this.url = url;
  }

  /**
   * The URL of the link.
   */
  public GetLinkPreviewRequest withUrl(String url) {
    // Same check as setUrl. Keep the two in step.
    CodegenUtils.requireNonNull(url, "'url' must not be null!");
    this.url = url;
    // Returns this instance, not a copy.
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
  public GetLinkPreviewRequest withIssuer(@Nullable String issuer) {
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
    // Null is rejected so a provider, once set, can't be removed. The getter returns null before
    // that.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * The provider of client authorization
   */
  public GetLinkPreviewRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
