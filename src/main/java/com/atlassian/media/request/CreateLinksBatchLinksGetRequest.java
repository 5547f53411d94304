package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request input model.
 */
public class CreateLinksBatchLinksGetRequest implements CodegenRequest {
  /**
   * One random UUID per instance, final and never reassigned.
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
   * Request body: List of urls to return link objects for.
   */
  private List<String> payload;

  /**
   * Path parameter: collection.
   */
  private String collection;

  /**
   * Query parameter: issuer.
   */
  @Nullable
  private String issuer;

  @Override
  public UUID getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * Gets the Request body: List of urls to return link objects for.
   * @return the Request body: List of urls to return link objects for
   */
  public List<String> getPayload() {
    // Returns the stored list itself, so changes made through the returned list show up in this
    // request.
    return payload;
  }

  /**
   * Sets the Request body: List of urls to return link objects for.
   */
  public void setPayload(final List<String> payload) {
    // Only the list reference goes through CodegenUtils.requireNonNull. Nothing here checks its
    // size or its elements.
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    // Stores the caller's list by reference, not as a copy. Later changes by the caller change
    // this request's body.
    this.payload = payload;
  }

  /**
   * builder method for setting Request body: List of urls to return link objects for.
   */
  public CreateLinksBatchLinksGetRequest withPayload(final List<String> payload) {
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
  public CreateLinksBatchLinksGetRequest withXIssuer(@Nullable final String xIssuer) {
    this.xIssuer = xIssuer;
    return this;
  }

  /**
   * Gets the Path parameter: collection.
   * @return the Path parameter: collection
   */
  public String getCollection() {
    // A path parameter with no @Nullable. It is null until it is set.
    return collection;
  }

  /**
   * Sets the Path parameter: collection.
   */
  public void setCollection(final String collection) {
    // Same null check as withCollection. The two must stay in step.
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
  }

  /**
   * builder method for setting Path parameter: collection.
   */
  public CreateLinksBatchLinksGetRequest withCollection(final String collection) {
    CodegenUtils.requireNonNull(collection, "'collection' must not be null!");
    this.collection = collection;
    return this;
  }

  /**
   * Gets the Query parameter: issuer.
   * @return the Query parameter: issuer
   */
  @Nullable
  public String getIssuer() {
    // Query issuer, independent of the issuer header.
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
  public CreateLinksBatchLinksGetRequest withIssuer(@Nullable final String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Gets the Client authentication and authorization provider.
   * @return the Client authentication and authorization provider
   */
  public ClientAuthorization getAuthorizationProvider() {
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
  public CreateLinksBatchLinksGetRequest withAuthorizationProvider(final ClientAuthorization authorizationProvider) {
    CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
    this.authorizationProvider = authorizationProvider;
    return this;
  }
}
