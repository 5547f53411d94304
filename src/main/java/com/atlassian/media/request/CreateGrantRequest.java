package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.CreateGrantModel;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateGrantRequest implements CodegenRequest {
  /**
   * Assigned once per instance at construction and never reassigned.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * Client authentication and authorization provider.
   */
  private ClientAuthorization authorizationProvider;

  /**
   * Request header: Issuer.
   */
  @Nullable
  private String xIssuer;

  /**
   * Request body: Grant request details.
   */
  private CreateGrantModel payload;

  /**
   * Query parameter: issuer.
   */
  @Nullable
  private String issuer;

  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Request body: Grant request details.
   * @return the Request body: Grant request details
   */
  public CreateGrantModel getPayload() {
    // Null until setPayload or withPayload has stored a grant body.
    return payload;
  }

  /**
   * Sets the Request body: Grant request details.
   */
  public void setPayload(final CreateGrantModel payload) {
    // The body has no @Nullable, so it goes through CodegenUtils.requireNonNull before it is
    // stored. withPayload repeats this.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }

  /**
   * builder method for setting Request body: Grant request details.
   */
  public CreateGrantRequest withPayload(final CreateGrantModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    // Returns the same instance, not a copy.
    return this;
  }

  /**
   * Gets the Request header: Issuer.
   * @return the Request header: Issuer
   */
  @Nullable
  public String getXIssuer() {
    // Header issuer, stored apart from the issuer query parameter.
    return xIssuer;
  }

  /**
   * Sets the Request header: Issuer.
   */
  public void setXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
  }

  /**
   * builder method for setting Request header: Issuer.
   */
  public CreateGrantRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: issuer.
   * @return the Query parameter: issuer
   */
  @Nullable
  public String getIssuer() {
    return issuer;
  }

  /**
   * Sets the Query parameter: issuer.
   */
  public void setIssuer(@Nullable final String issuer) {
    this.issuer = issuer;
  }

  /**
   * builder method for setting Query parameter: issuer.
   */
  public CreateGrantRequest withIssuer(@Nullable final String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Gets the Client authentication and authorization provider.
   * @return the Client authentication and authorization provider
   */
  public ClientAuthorization getAuthorizationProvider() {
    // Null until an authorization provider is set.
    return authorizationProvider;
  }

  /**
   * Sets the Client authentication and authorization provider.
   */
  public void setAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    // Same null check as withAuthorizationProvider. The two must be kept in step.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * builder method for setting Client authentication and authorization provider.
   */
  public CreateGrantRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
