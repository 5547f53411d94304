package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.model.PostLinkRequestModel;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateLinkRequest implements CodegenRequest {
  /**
   * A fresh random UUID per instance, final for the object's lifetime.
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
   * Request body: Link details.
   */
  private PostLinkRequestModel payload;

  /**
   * Path parameter: collection.
   */
  private String collection;

  /**
   * Query parameter: fetch preview.
   */
  @Nullable
  private Boolean fetchPreview;

  /**
   * Query parameter: issuer.
   */
  @Nullable
  private String issuer;

  /**
   * Query parameter: occurrence key.
   */
  @Nullable
  private String occurrenceKey;

  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Request body: Link details.
   * @return the Request body: Link details
   */
  public PostLinkRequestModel getPayload() {
    // Null until setPayload or withPayload stores a link body.
    return payload;
  }

  /**
   * Sets the Request body: Link details.
   */
  public void setPayload(final PostLinkRequestModel payload) {
    // The body has no @Nullable, so it goes through CodegenUtils.requireNonNull first. withPayload
    // repeats the same check.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }

  /**
   * builder method for setting Request body: Link details.
   */
  public CreateLinkRequest withPayload(final PostLinkRequestModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  /**
   * Gets the Request header: issuer.
   * @return the Request header: issuer
   */
  @Nullable
  public String getXIssuer() {
    // Header issuer, kept apart from the issuer query parameter.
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
  public CreateLinkRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Query parameter: fetch preview.
   * @return the Query parameter: fetch preview
   */
  @Nullable
  public Boolean getFetchPreview() {
    // Null, true and false are distinct. Null is the default.
    return fetchPreview;
  }

  /**
   * Sets the Query parameter: fetch preview.
   */
  public void setFetchPreview(@Nullable final Boolean fetchPreview) {
    this.fetchPreview = fetchPreview;
  }

  /**
   * builder method for setting Query parameter: fetch preview.
   */
  public CreateLinkRequest withFetchPreview(@Nullable final Boolean fetchPreview) {
    this.fetchPreview = fetchPreview;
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
  public CreateLinkRequest withIssuer(@Nullable final String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Gets the Path parameter: collection.
   * @return the Path parameter: collection
   */
  public String getCollection() {
    // Here collection is a path parameter without @Nullable, unlike the nullable query parameter
    // of the same name in the other requests. It is still null until it is set.
    return collection;
  }

  /**
   * Sets the Path parameter: collection.
   */
  public void setCollection(final String collection) {
    // Routed through CodegenUtils.requireNonNull because this is a path parameter. The check
    // matches withCollection.
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
  }

  /**
   * builder method for setting Path parameter: collection.
   */
  public CreateLinkRequest withCollection(final String collection) {
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
    // Returns this same object, so chained calls mutate one instance.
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
  public CreateLinkRequest withOccurrenceKey(@Nullable final String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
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
  public CreateLinkRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
