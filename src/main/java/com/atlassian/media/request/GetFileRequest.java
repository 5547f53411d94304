package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request for retrieving a file.
 */
public class GetFileRequest implements CodegenRequest {

  /**
   * Generated once per instance and never reassigned, so every call on the same object reports the
   * same identifier.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * Id for the uploaded file.
   */
  private UUID fileId;

  /**
   * If the container (tenant) of the specified file is an app
   * you must provide the tenant uuid of the user on whose behalf you are acting.
   */
  @Nullable
  private String xIssuer;

  /**
   * The tenant UUID acting as issuer of the request.
   */
  @Nullable
  private String issuer;

  /**
   * The collection that the file belongs to.
   */
  @Nullable
  private String collection;

  /**
   * Version of file.
   */
  @Nullable
  private Float version;

  /**
   * The provider of client authorization
   */
  private ClientAuthorization authorizationProvider;

    @Override
    public UUID getRequestIdentifier() {
      return requestIdentifier;
    }

  /**
   * Id for the uploaded file.
   *
   * @return fileId
   */
  public UUID getFileId() {
    // Null until a setter runs. The non-null rule lives only in setFileId and withFileId.
    return fileId;
  }

  /**
   * Sets {@code fileId}.
   */
  public void setFileId(UUID fileId) {
    // Rejects null so a file id, once set, can't be cleared.
    CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
    this.fileId = fileId;
  }

  /**
   * Id for the uploaded file.
   */
  public GetFileRequest withFileId(UUID fileId) {
    // Mirrors the check in setFileId. Keep the two in step.
    CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
    this.fileId = fileId;
    // Returns this instance, not a copy, so chained calls mutate one request.
    return this;
  }

  /**
   * If the container (tenant) of the specified file is an app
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
   * If the container (tenant) of the specified file is an app
   * you must provide the tenant uuid of the user on whose behalf you are acting.
   */
  public GetFileRequest withXIssuer(@Nullable String xIssuer) {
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
  public GetFileRequest withIssuer(@Nullable String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * The collection that the file belongs to.
   *
   * @return collection
   */
  @Nullable
  public String getCollection() {
    return collection;
  }

  /**
   * Sets {@code collection}.
   */
  public void setCollection(@Nullable String collection) {
    // Unlike in GetLinkRequest, collection here is optional and null is accepted.
    this.collection = collection;
  }

  /**
   * The collection that the file belongs to.
   */
  public GetFileRequest withCollection(@Nullable String collection) {
    this.collection = collection;
    return this;
  }

  /**
   * Version of file.
   *
   * @return version
   */
  @Nullable
  public Float getVersion() {
    return version;
  }

  /**
   * Sets {@code version}.
   */
  public void setVersion(@Nullable Float version) {
    // Stored unchanged. Null leaves the version unset.
    this.version = version;
  }

  /**
   * Version of file.
   */
  public GetFileRequest withVersion(@Nullable Float version) {
    this.version = version;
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
    // Null is rejected so a provider, once set, can't be removed. getAuthorizationProvider still
    // returns null until this runs.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * The provider of client authorization
   */
  public GetFileRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
    // Same check as setAuthorizationProvider.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }

}
