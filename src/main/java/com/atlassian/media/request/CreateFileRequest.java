package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateFileRequest implements CodegenRequest {
  /**
   * A fresh random UUID for each instance. It is final and so never changes for the lifetime of
   * this object.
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
   * Query parameter: expire after.
   */
  @Nullable
  private Long expireAfter;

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

  /**
   * Query parameter: occurrence key.
   */
  @Nullable
  private String occurrenceKey;

  @Override
  public UUID getRequestIdentifier() {
    // Always the value fixed at construction. Reusing this object reuses the identifier.
    return requestIdentifier;
  }

  /**
   * Gets the Request header: Issuer.
   * @return the Request header: Issuer
   */
  @Nullable
  public String getXIssuer() {
    // Header issuer, held apart from the issuer query parameter. Neither field is derived from the
    // other.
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
  public CreateFileRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: expire after.
   * @return the Query parameter: expire after
   */
  @Nullable
  public Long getExpireAfter() {
    // Null means the parameter was not set. Nothing here checks the range or sign of the value.
    return expireAfter;
  }

  /**
   * Sets the Query parameter: expire after.
   */
  public void setExpireAfter(@Nullable final Long expireAfter) {
    this.expireAfter = expireAfter;
  }

  /**
   * builder method for setting Query parameter: expire after.
   */
  public CreateFileRequest withExpireAfter(@Nullable final Long expireAfter) {
    this.expireAfter = expireAfter;
    return this;
  }

  /**
   * Gets the Query parameter: issuer.
   * @return the Query parameter: issuer
   */
  @Nullable
  public String getIssuer() {
    // Query issuer. It may differ from the header value, because no code ties the two together.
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
  public CreateFileRequest withIssuer(@Nullable final String issuer) {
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
  public CreateFileRequest withCollection(@Nullable final String collection) {
    this.collection = collection;
    return this;
  }

  /**
   * Gets the Query parameter: occurrence key.
   * @return the Query parameter: occurrence key
   */
  @Nullable
  public String getOccurrenceKey() {
    return occurrenceKey;
  }

  /**
   * Sets the Query parameter: occurrence key.
   */
  public void setOccurrenceKey(@Nullable final String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
  }

  /**
   * builder method for setting Query parameter: occurrence key.
   */
  public CreateFileRequest withOccurrenceKey(@Nullable final String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
    return this;
  }

  /**
   * Gets the Client authentication and authorization provider.
   * @return the Client authentication and authorization provider
   */
  public ClientAuthorization getAuthorizationProvider() {
    // Null until setAuthorizationProvider or withAuthorizationProvider has been called.
    return authorizationProvider;
  }

  /**
   * Sets the Client authentication and authorization provider.
   */
  public void setAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    // The provider carries no @Nullable, so it goes through CodegenUtils.requireNonNull before
    // assignment. The nullable fields here get no such check.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * builder method for setting Client authentication and authorization provider.
   */
  public CreateFileRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    // Returns the same instance, so chained calls mutate this object in place.
    return this;
  }
}
