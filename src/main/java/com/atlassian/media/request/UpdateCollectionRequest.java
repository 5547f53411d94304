/*
 * Holds the inputs for one collection-modify call: a required ModifyCollectionRequestModel
 * payload, a required collection name, a required ClientAuthorization and two optional issuer
 * strings. Each field has a getter, a void setter and a with-method that stores the value and
 * returns this, so calls can be chained in any order. Required fields are passed to
 * CodegenUtils.requireNonNull before they are stored, while the @Nullable ones accept null. No
 * constructor fills anything, so each getter returns null until its setter or with-method has run.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.ModifyCollectionRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

@SuppressWarnings("all")
public class UpdateCollectionRequest implements CodegenRequest {

  /**
   * Despite its constant-style name this is an instance field. Each new object draws its own
   * random UUID once at construction, and getRequestIdentifier returns that same value for the
   * object's whole life.
   */
  private final UUID REQUEST_IDENTIFIER = UUID.randomUUID();
  @Override
  public UUID getRequestIdentifier() { return REQUEST_IDENTIFIER; }

  
  /**
   * Modify operation.
   */
  
  private ModifyCollectionRequestModel payload;
  public ModifyCollectionRequestModel getPayload() {
    return this.payload;
  }
  public void setPayload(ModifyCollectionRequestModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  /**
   * Applies the same null check and assignment as setPayload but returns this for chaining. A
   * later call replaces the earlier payload.
   */
  public UpdateCollectionRequest withPayload(ModifyCollectionRequestModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  
  /**
   * Name of the collection.
   */
  
  private String collectionName;
  public String getCollectionName() {
    return this.collectionName;
  }
  public void setCollectionName(String collectionName) {
    CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
    this.collectionName = collectionName;
  }
  public UpdateCollectionRequest withCollectionName(String collectionName) {
    CodegenUtils.requireNonNull(collectionName, "'collectionName' must not be null!");
    this.collectionName = collectionName;
    return this;
  }

  
  /**
   * Define JWT issuer to be used when creating token.
   */
  
  private @Nullable String xIssuer;
  public @Nullable String getXIssuer() {
    return this.xIssuer;
  }
  /**
   * There is no null check here, so passing null clears a previously set value.
   */
  public void setXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
  }
  public UpdateCollectionRequest withXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  private @Nullable String issuer;
  public @Nullable String getIssuer() {
    return this.issuer;
  }
  public void setIssuer(@Nullable String issuer) {
    this.issuer = issuer;
  }
  public UpdateCollectionRequest withIssuer(@Nullable String issuer) {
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
  public UpdateCollectionRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
