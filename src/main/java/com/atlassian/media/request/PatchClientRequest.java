package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.UpdateClientTenantModel;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The request to update properties of a specific client.
 */
public class PatchClientRequest implements CodegenRequest {

  /**
   * Generated once per instance and never reassigned, so a reused instance repeats its identifier.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * The update properties of the client.
   */
  private UpdateClientTenantModel payload;

  /**
   * The unique identifier of the client.
   */
  private String clientId;

  /**
   * If the container (tenant) of the client is an app you must provide the tenant uuid of the user on whose behalf you are acting.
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
   * The update properties of the client.
   *
   * @return payload
   */
  public UpdateClientTenantModel getPayload() {
    // Returns the stored model itself, not a copy, so changes made through it after setting also
    // change this request.
    return payload;
  }

  /**
   * Sets {@code payload}.
   */
  public void setPayload(UpdateClientTenantModel payload) {
    // Rejects null so a payload, once set, can't be cleared. It is still null until this method or
    // withPayload runs.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }

  /**
   * The update properties of the client.
   */
  public PatchClientRequest withPayload(UpdateClientTenantModel payload) {
    // Same check as setPayload. Keep the two in step.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  /**
   * The unique identifier of the client.
   *
   * @return clientId
   */
  public String getClientId() {
    // Null until setClientId or withClientId runs.
    return clientId;
  }

  /**
   * Sets {@code clientId}.
   */
  public void setClientId(String clientId) {
    // Only null is rejected. An empty string is stored as given.
    CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
    this.clientId = clientId;
  }

  /**
   * The unique identifier of the client.
   */
  public PatchClientRequest withClientId(String clientId) {
    CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
    this.clientId = clientId;
    // Returns this instance, not a copy.
    return this;
  }

  /**
   * If the container (tenant) of the client is an app you must provide the tenant uuid of the user on whose behalf you are acting.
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
    // Null is accepted. This field is independent of issuer.
    this.xIssuer = xIssuer;
  }

  /**
   * If the container (tenant) of the client is an app you must provide the tenant uuid of the user on whose behalf you are acting.
   */
  public PatchClientRequest withXIssuer(@Nullable String xIssuer) {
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
  public PatchClientRequest withIssuer(@Nullable String issuer) {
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
  public PatchClientRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
