package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.FileCopyWithTokenRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateFileCopyWithTokenRequest implements CodegenRequest {
  /**
   * Assigned once when the object is built and final, so this instance always reports the same
   * UUID. A new request object always gets a new one, even if every other field is copied over
   * from an existing request.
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
   * Request body: File and occurrence details .
   */
  private FileCopyWithTokenRequestModel payload;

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
   * Query parameter: skip conversions.
   */
  @Nullable
  private Boolean skipConversions;

  /**
   * Query parameter: version.
   */
  @Nullable
  private Float version;

  /**
   * Never null, because the field is set at construction and cannot be reassigned.
   */
  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Request body: File and occurrence details .
   * @return the Request body: File and occurrence details 
   */
  public FileCopyWithTokenRequestModel getPayload() {
    // Null until setPayload or withPayload is called. The field has no initial value, and only
    // those two methods put it through the null check.
    return payload;
  }

  /**
   * Sets the Request body: File and occurrence details .
   */
  public void setPayload(final FileCopyWithTokenRequestModel payload) {
    // The body has no @Nullable, so the value goes through CodegenUtils.requireNonNull before it
    // is stored. withPayload repeats the same check, and the two must be kept in step.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }

  /**
   * builder method for setting Request body: File and occurrence details .
   */
  public CreateFileCopyWithTokenRequest withPayload(final FileCopyWithTokenRequestModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    // Returns this same object, not a copy, so every call in a chain changes one instance.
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
    // This is the header value and is stored apart from the issuer query parameter. Setting one
    // never changes the other.
    this.xIssuer = xIssuer;
  }

  /**
   * builder method for setting Request header: issuer.
   */
  public CreateFileCopyWithTokenRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: expire after.
   * @return the Query parameter: expire after
   */
  @Nullable
  public Long getExpireAfter() {
    // Boxed so that null can mean the parameter was left unset. No range or sign check is made
    // here.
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
  public CreateFileCopyWithTokenRequest withExpireAfter(@Nullable final Long expireAfter) {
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
  public CreateFileCopyWithTokenRequest withIssuer(@Nullable final String issuer) {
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
  public CreateFileCopyWithTokenRequest withCollection(@Nullable final String collection) {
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
  public CreateFileCopyWithTokenRequest withOccurrenceKey(@Nullable final String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
    return this;
  }

  /**
   * Gets the Query parameter: skip conversions.
   * @return the Query parameter: skip conversions
   */
  @Nullable
  public Boolean getSkipConversions() {
    // Null, true and false are three distinct states, and null is the default.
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
  public CreateFileCopyWithTokenRequest withSkipConversions(@Nullable final Boolean skipConversions) {
    this.skipConversions = skipConversions;
    return this;
  }

  /**
   * Gets the Query parameter: version.
   * @return the Query parameter: version
   */
  @Nullable
  public Float getVersion() {
    // A boxed Float here, unlike the primitive float in CreateFileRollbackRequest, so this version
    // can stay unset.
    return version;
  }

  /**
   * Sets the Query parameter: version.
   */
  public void setVersion(@Nullable final Float version) {
    this.version = version;
  }

  /**
   * builder method for setting Query parameter: version.
   */
  public CreateFileCopyWithTokenRequest withVersion(@Nullable final Float version) {
    this.version = version;
    return this;
  }

  /**
   * Gets the Client authentication and authorization provider.
   * @return the Client authentication and authorization provider
   */
  public ClientAuthorization getAuthorizationProvider() {
    // Null until an authorization provider is set. Nothing here checks it before returning.
    return authorizationProvider;
  }

  /**
   * Sets the Client authentication and authorization provider.
   */
  public void setAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    // The same null check as withAuthorizationProvider. Keep the two in step.
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
  }

  /**
   * builder method for setting Client authentication and authorization provider.
   */
  public CreateFileCopyWithTokenRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
