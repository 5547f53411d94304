package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.FileUploadRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateFileUploadRequest implements CodegenRequest {
  /**
   * One random UUID per instance, final for the object's lifetime.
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
   * Request body: File details.
   */
  private FileUploadRequestModel payload;

  /**
   * Query parameter: skip conversions.
   */
  @Nullable
  private Boolean skipConversions;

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

  /**
   * Query parameter: replace file id.
   */
  @Nullable
  private String replaceFileId;

  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Request body: File details.
   * @return the Request body: File details
   */
  public FileUploadRequestModel getPayload() {
    // Null until setPayload or withPayload stores a body.
    return payload;
  }

  /**
   * Sets the Request body: File details.
   */
  public void setPayload(final FileUploadRequestModel payload) {
    // The body has no @Nullable, so it passes through CodegenUtils.requireNonNull before
    // assignment. withPayload does the same.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }

  /**
   * builder method for setting Request body: File details.
   */
  public CreateFileUploadRequest withPayload(final FileUploadRequestModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    // Returns this same object, so a chain of with-calls builds up one instance.
    return this;
  }

  /**
   * Gets the Request header: issuer.
   * @return the Request header: issuer
   */
  @Nullable
  public String getXIssuer() {
    // Header issuer. It is independent of the issuer query parameter.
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
  public CreateFileUploadRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: skip conversions.
   * @return the Query parameter: skip conversions
   */
  @Nullable
  public Boolean getSkipConversions() {
    // Null, true and false are distinct. Null is the default when the value is never set.
    return skipConversions;
  }

  /**
   * Sets the Query parameter: skip conversions.
   */
  public void setSkipConversions(@Nullable final Boolean skipConversions) {
    this.skipConversions = skipConversions;
  }

  /**
   * builder method for setting Query parameter: skip conversions.
   */
  public CreateFileUploadRequest withSkipConversions(@Nullable final Boolean skipConversions) {
    this.skipConversions = skipConversions;
    return this;
  }

  /**
   * Gets the Query parameter: expire after.
   * @return the Query parameter: expire after
   */
  @Nullable
  public Long getExpireAfter() {
    // Boxed so that null means unset. There is no range or sign check.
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
  public CreateFileUploadRequest withExpireAfter(@Nullable final Long expireAfter) {
    this.expireAfter = expireAfter;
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
  public CreateFileUploadRequest withIssuer(@Nullable final String issuer) {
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
  public CreateFileUploadRequest withCollection(@Nullable final String collection) {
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
  public CreateFileUploadRequest withOccurrenceKey(@Nullable final String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
    return this;
  }

  /**
   * Gets the Query parameter: replace file id.
   * @return the Query parameter: replace file id
   */
  @Nullable
  public String getReplaceFileId() {
    // Held as a String, not a UUID like fileId in CreateFileRollbackRequest, so no format check
    // happens here.
    return replaceFileId;
  }

  /**
   * Sets the Query parameter: replace file id.
   */
  public void setReplaceFileId(@Nullable final String replaceFileId) {
    // Null is accepted and leaves the parameter unset.
    this.replaceFileId = replaceFileId;
  }

  /**
   * builder method for setting Query parameter: replace file id.
   */
  public CreateFileUploadRequest withReplaceFileId(@Nullable final String replaceFileId) {
    this.replaceFileId = replaceFileId;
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
    // Same null check as withAuthorizationProvider. Keep the two in step.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * builder method for setting Client authentication and authorization provider.
   */
  public CreateFileUploadRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
