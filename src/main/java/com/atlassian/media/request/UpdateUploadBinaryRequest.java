/*
 * Bundles a binary upload write: the InputStream to send, the target upload's UUID, a required
 * ClientAuthorization, and optional issuer and hash-algorithm strings. Each field follows one
 * pattern of getter, void setter and chaining with-method. The stream, uploadId and
 * authorizationProvider go through CodegenUtils.requireNonNull before assignment, and the
 * @Nullable strings do not. The stream is kept by reference and is neither read nor closed by this
 * class.
 */
package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.io.InputStream;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.WillClose;

@SuppressWarnings("all")
public class UpdateUploadBinaryRequest implements CodegenRequest {

  /**
   * This field is per instance, not static. Each object gets a fresh random UUID at construction,
   * and the value never changes afterwards.
   */
  private final UUID REQUEST_IDENTIFIER = UUID.randomUUID();
  @Override
  public UUID getRequestIdentifier() { return REQUEST_IDENTIFIER; }

  
  /**
   * Binary stream.
   */
  
  private @WillClose InputStream payload;
  public @WillClose InputStream getPayload() {
    return this.payload;
  }
  /**
   * Only the reference is stored and nothing is read from the stream here, so later consumers see
   * it at whatever position it has now.
   */
  public void setPayload(@WillClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  public UpdateUploadBinaryRequest withPayload(@WillClose InputStream payload) {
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
  /**
   * Performs the same check as setUploadId, then returns this so further with-calls can follow.
   */
  public UpdateUploadBinaryRequest withUploadId(UUID uploadId) {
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
  public UpdateUploadBinaryRequest withXIssuer(@Nullable String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  
  /**
   * Hash algorithm of the payload.
   */
  
  private @Nullable String hashAlgorithm;
  public @Nullable String getHashAlgorithm() {
    return this.hashAlgorithm;
  }
  /**
   * Accepts null, which leaves the hash algorithm unspecified. Nothing here ties this value to the
   * payload's actual content.
   */
  public void setHashAlgorithm(@Nullable String hashAlgorithm) {
    this.hashAlgorithm = hashAlgorithm;
  }
  public UpdateUploadBinaryRequest withHashAlgorithm(@Nullable String hashAlgorithm) {
    this.hashAlgorithm = hashAlgorithm;
    return this;
  }

  private @Nullable String issuer;
  public @Nullable String getIssuer() {
    return this.issuer;
  }
  public void setIssuer(@Nullable String issuer) {
    this.issuer = issuer;
  }
  public UpdateUploadBinaryRequest withIssuer(@Nullable String issuer) {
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
  public UpdateUploadBinaryRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
