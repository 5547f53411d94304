/*
 * Describes a put-chunk-list call: a required PutChunkListModel payload, the upload's UUID, a
 * required ClientAuthorization and two optional issuer strings. Each field has a getter plus a
 * void setter and a with-method returning this. Required values go through
 * CodegenUtils.requireNonNull first, while the @Nullable strings are stored unchecked. All fields
 * begin null, and the methods can be called in any order.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.PutChunkListModel;

import java.util.UUID;

import javax.annotation.Nullable;

@SuppressWarnings("all")
public class UpdateUploadChunksRequest implements CodegenRequest {

  /**
   * The identifier is generated once per object at construction. Building a new request therefore
   * yields a new identifier, while reusing an object keeps the old one.
   */
  private final UUID REQUEST_IDENTIFIER = UUID.randomUUID();
  @Override
  public UUID getRequestIdentifier() { return REQUEST_IDENTIFIER; }

  
  /**
   * List of chunk definitions.
   */
  
  private PutChunkListModel payload;
  public PutChunkListModel getPayload() {
    return this.payload;
  }
  /**
   * The model is stored by reference, so later changes to that PutChunkListModel object are
   * visible through getPayload.
   */
  public void setPayload(PutChunkListModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  public UpdateUploadChunksRequest withPayload(PutChunkListModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  
  /**
   * UUID of the upload.
   */
  
  private UUID uploadId;
  public UUID getUploadId() {
    return this.uploadId;
  }
  public void setUploadId(UUID uploadId) {
    CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
    this.uploadId = uploadId;
  }
  public UpdateUploadChunksRequest withUploadId(UUID uploadId) {
    CodegenUtils.requireNonNull(uploadId, "'uploadId' must not be null!");
    this.uploadId = uploadId;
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
  /**
   * Stores null as given, with no check, unlike uploadId.
   */
  public UpdateUploadChunksRequest withXIssuer(@Nullable String xIssuer) {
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
  public UpdateUploadChunksRequest withIssuer(@Nullable String issuer) {
    this.issuer = issuer;
    return this;
  }

  private ClientAuthorization authorizationProvider;
  public ClientAuthorization getAuthorizationProvider() {
    return this.authorizationProvider;
  }
  /**
   * Applies the same non-null rule as the payload and uploadId setters, and the with-variant below
   * repeats it.
   */
  public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }
  public UpdateUploadChunksRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
