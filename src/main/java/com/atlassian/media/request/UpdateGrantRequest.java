/*
 * Carries the inputs for a disable-grant call: a required DisableGrantModel payload, the grant's
 * UUID, a required ClientAuthorization and two optional issuer strings. Every field is written
 * through either a void setter or a chaining with-method that returns this. Required values go
 * through CodegenUtils.requireNonNull first, and nullable ones are stored as given. All fields
 * start null and stay null until they are set.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.DisableGrantModel;

import java.util.UUID;

import javax.annotation.Nullable;

@SuppressWarnings("all")
public class UpdateGrantRequest implements CodegenRequest {

  /**
   * The UUID is drawn once per instance rather than shared across the class, so each request
   * object reports its own random identifier for as long as it lives.
   */
  private final UUID REQUEST_IDENTIFIER = UUID.randomUUID();
  @Override
  public UUID getRequestIdentifier() { return REQUEST_IDENTIFIER; }

  
  /**
   * Disable grant operation.
   */
  
  private DisableGrantModel payload;
  public DisableGrantModel getPayload() {
    return this.payload;
  }
  public void setPayload(DisableGrantModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  public UpdateGrantRequest withPayload(DisableGrantModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  
  /**
   * UUID of the grant.
   */
  
  private UUID grantId;
  public UUID getGrantId() {
    return this.grantId;
  }
  public void setGrantId(UUID grantId) {
    CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
    this.grantId = grantId;
  }
  /**
   * Repeated calls overwrite the stored id, so the last value passed in is the one kept.
   */
  public UpdateGrantRequest withGrantId(UUID grantId) {
    CodegenUtils.requireNonNull(grantId, "'grantId' must not be null!");
    this.grantId = grantId;
    return this;
  }

  
  /**
   * Define JWT issuer to be used when creating token.
   */
  
  private @Nullable String xIssuer;
  public @Nullable String getXIssuer() {
    return this.xIssuer;
  }
  public void setXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
  }
  public UpdateGrantRequest withXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  private @Nullable String issuer;
  public @Nullable String getIssuer() {
    return this.issuer;
  }
  /**
   * Unlike the required fields, issuer may be reset to null.
   */
  public void setIssuer(@Nullable String issuer) {
    this.issuer = issuer;
  }
  public UpdateGrantRequest withIssuer(@Nullable String issuer) {
    this.issuer = issuer;
    return this;
  }

  private ClientAuthorization authorizationProvider;
  public ClientAuthorization getAuthorizationProvider() {
    return this.authorizationProvider;
  }
  public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }
  public UpdateGrantRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
