package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request for retrieving a processed version of the file.
 */
public class GetFileImageRequest implements CodegenRequest {

    /**
     * Generated once when the object is created and never reassigned, so every call on one
     * instance returns the same identifier. Reusing an instance for another call repeats it.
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
     * The final width of the image.
     */
    @Nullable
    private Integer width;

    /**
     * The final height of the image.
     */
    @Nullable
    private Integer height;

    /**
     * Scale mode when used with <code>width</code> or <code>height</code>.
     */
    @Nullable
    private String mode;

    /**
     * Allow an image to be scaled up to a size larger than its original size.
     */
    @Nullable
    private Boolean upscale;

    /**
     * The max age of the image in seconds.
     */
    @Nullable
    private Long maxAge;

    /**
     * Whether animated images are allowed.
     */
    @Nullable
    private Boolean allowAnimated;

    /**
     * The tenant UUID acting as issuer of the request.
     */
    @Nullable
    private String issuer;

    /**
     * The collection that the image belongs to.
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
        // Returns the value fixed at construction. No setter exists for it.
        return requestIdentifier;
    }

    /**
     * Id for the uploaded file.
     *
     * @return fileId
     */
    public UUID getFileId() {
        // Null until setFileId or withFileId runs. The non-null rule is enforced only in those
        // setters, not at construction.
        return fileId;
    }

    /**
     * Sets {@code fileId}.
     */
    public void setFileId(UUID fileId) {
        // Null is rejected here, so a file id, once set, can never be cleared back to null.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Id for the uploaded file.
     */
    public GetFileImageRequest withFileId(UUID fileId) {
        // Same check as setFileId. Both entry points must keep the same rule.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
        // Returns this same instance, not a copy, so a chain of with calls mutates one request.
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
        // No check is made, so null is accepted and leaves the value unset. This field is kept
        // apart from issuer, and setting one never fills the other.
        this.xIssuer = xIssuer;
    }

    /**
     * If the container (tenant) of the specified file is an app
     * you must provide the tenant uuid of the user on whose behalf you are acting.
     */
    public GetFileImageRequest withXIssuer(@Nullable String xIssuer) {
        this.xIssuer = xIssuer;
        return this;
    }

    /**
     * The final width of the image.
     *
     * @return width
     */
    @Nullable
    public Integer getWidth() {
        return width;
    }

    /**
     * Sets {@code width}.
     */
    public void setWidth(@Nullable Integer width) {
        // Stored as given with no range check, so zero or negative values pass through unchanged.
        this.width = width;
    }

    /**
     * The final width of the image.
     */
    public GetFileImageRequest withWidth(@Nullable Integer width) {
        this.width = width;
        return this;
    }

    /**
     * The final height of the image.
     *
     * @return height
     */
    @Nullable
    public Integer getHeight() {
        return height;
    }

    /**
     * Sets {@code height}.
     */
    public void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    /**
     * The final height of the image.
     */
    public GetFileImageRequest withHeight(@Nullable Integer height) {
        this.height = height;
        return this;
    }

    /**
     * Scale mode when used with <code>width</code> or <code>height</code>.
     *
     * @return mode
     */
    @Nullable
    public String getMode() {
        return mode;
    }

    /**
     * Sets {@code mode}.
     */
    public void setMode(@Nullable String mode) {
        // Stored as free text. Nothing here ties it to width or height being set.
        this.mode = mode;
    }

    /**
     * Scale mode when used with <code>width</code> or <code>height</code>.
     */
    public GetFileImageRequest withMode(@Nullable String mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Allow an image to be scaled up to a size larger than its original size.
     *
     * @return upscale
     */
    @Nullable
    public Boolean getUpscale() {
        return upscale;
    }

    /**
     * Sets {@code upscale}.
     */
    public void setUpscale(@Nullable Boolean upscale) {
        // Boolean rather than boolean, so null stays distinct from false and means no value was
        // given.
        this.upscale = upscale;
    }

    /**
     * Allow an image to be scaled up to a size larger than its original size.
     */
    public GetFileImageRequest withUpscale(@Nullable Boolean upscale) {
        this.upscale = upscale;
        return this;
    }

    /**
     * The max age of the image in seconds.
     *
     * @return maxAge
     */
    @Nullable
    public Long getMaxAge() {
        return maxAge;
    }

    /**
     * Sets {@code maxAge}.
     */
    public void setMaxAge(@Nullable Long maxAge) {
        // In seconds, so 3600 means one hour. As a Long it can hold values above
        // Integer.MAX_VALUE. No range check is made.
        this.maxAge = maxAge;
    }

    /**
     * The max age of the image in seconds.
     */
    public GetFileImageRequest withMaxAge(@Nullable Long maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    /**
     * Whether animated images are allowed.
     *
     * @return allowAnimated
     */
    @Nullable
    public Boolean getAllowAnimated() {
        return allowAnimated;
    }

    /**
     * Sets {@code allowAnimated}.
     */
    public void setAllowAnimated(@Nullable Boolean allowAnimated) {
        // Null stays distinct from false and means no value was given.
        this.allowAnimated = allowAnimated;
    }

    /**
     * Whether animated images are allowed.
     */
    public GetFileImageRequest withAllowAnimated(@Nullable Boolean allowAnimated) {
        this.allowAnimated = allowAnimated;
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
    public GetFileImageRequest withIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    /**
     * The collection that the image belongs to.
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
        this.collection = collection;
    }

    /**
     * The collection that the image belongs to.
     */
    public GetFileImageRequest withCollection(@Nullable String collection) {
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
        // Stored unchanged as a Float. Null leaves the version unset.
        this.version = version;
    }

    /**
     * Version of file.
     */
    public GetFileImageRequest withVersion(@Nullable Float version) {
        this.version = version;
        return this;
    }

    /**
     * The provider of client authorization
     *
     * @return authorizationProvider
     */
    public ClientAuthorization getAuthorizationProvider() {
        // Returns null if no provider has been set yet.
        return authorizationProvider;
    }

    /**
     * Sets {@code authorizationProvider}.
     */
    public void setAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Null is rejected so that a provider, once set, can't be removed.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * The provider of client authorization
     */
    public GetFileImageRequest withAuthorizationProvider(ClientAuthorization authorizationProvider) {
        // Same check as setAuthorizationProvider. Keep the two in step.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

}
