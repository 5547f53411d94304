package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateFileRollbackRequest implements CodegenRequest {
  /**
   * Fixed per instance at construction and final. A new request object gets a new UUID.
   */
  private final UUID requestIdentifier = UUID.randomUUID();

  /**
   * Client authentication and authorization provider.
   */
  private ClientAuthorization authorizationProvider;

  /**
   * Request header: issuer.
   */
  @Nullable
  private String xIssuer;

  /**
   * Path parameter: File UUID.
   */
  private UUID fileId;

  /**
   * Query parameter: version.
   */
  private float version;

  /**
   * Query parameter: issuer.
   */
  @Nullable
  private String issuer;

  /**
   * Query parameter: collection.
   */
  @Nullable
  private String collection;

  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Path parameter: File UUID.
   * @return the Path parameter: File UUID
   */
  public UUID getFileId() {
    // Null until a file id is set, because the field has no initial value.
    return fileId;
  }

  /**
   * Sets the Path parameter: File UUID.
   */
  public void setFileId(final UUID fileId) {
    // The path parameter has no @Nullable, so it goes through CodegenUtils.requireNonNull first.
    // withFileId makes the same check.
    CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
    this.fileId = fileId;
  }

  /**
   * builder method for setting Path parameter: File UUID.
   */
  public CreateFileRollbackRequest withFileId(final UUID fileId) {
    CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
    this.fileId = fileId;
    return this;
  }

  /**
   * Gets the Request header: issuer.
   * @return the Request header: issuer
   */
  @Nullable
  public String getXIssuer() {
    return xIssuer;
  }

  /**
   * Sets the Request header: issuer.
   */
  public void setXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
  }

  /**
   * builder method for setting Request header: issuer.
   */
  public CreateFileRollbackRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: version.
   * @return the Query parameter: version
   */
  public float getVersion() {
    // A primitive float, so it cannot be unset. If it is never assigned it reads 0.0f, the same as
    // an explicit 0.
    return version;
  }

  /**
   * Sets the Query parameter: version.
   */
  public void setVersion(final float version) {
    // Any float is accepted, including negative values and NaN. No check is made here.
    this.version = version;
  }

  /**
   * builder method for setting Query parameter: version.
   */
  public CreateFileRollbackRequest withVersion(final float version) {
    this.version = version;
    return this;
  }

  /**
   * Gets the Query parameter: issuer.
   * @return the Query parameter: issuer
   */
  @Nullable
  public String getIssuer() {
    // Query issuer, kept apart from the issuer header.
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
  public CreateFileRollbackRequest withIssuer(@Nullable final String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Gets the Query parameter: collection.
   * @return the Query parameter: collection
   */
  @Nullable
  public String getCollection() {
    return collection;
  }

  /**
   * Sets the Query parameter: collection.
   */
  public void setCollection(@Nullable final String collection) {
    this.collection = collection;
  }

  /**
   * builder method for setting Query parameter: collection.
   */
  public CreateFileRollbackRequest withCollection(@Nullable final String collection) {
    this.collection = collection;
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
    // Same null check as withAuthorizationProvider. The two must stay in step.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * builder method for setting Client authentication and authorization provider.
   */
  public CreateFileRollbackRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
