package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the GET Binary Blob. request.
 */

public class GetFileBinaryRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is created once per instance and never changes, so each call needs a fresh
     * request object for a fresh identifier.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "fileId" parameter.
     *
     * The file ID. Required.
     */
    public UUID getFileId()
    {
        return fileId;
    }

    /**
     * Set the value of "fileId" parameter.
     * @param fileId The file ID. Required.
     */
    public void setFileId(UUID fileId)
    {
        // Null is rejected, but nothing forces the call: a new request has a null fileId until it
        // is set.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Fluent alternative to setFileId(), Set the value of "fileId" parameter.
     * @param fileId The file ID. Required.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withFileId(UUID fileId)
    {
        // This changes and returns this same instance rather than a copy.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
        return this;
    }

    private UUID fileId;

    /**
     * Get the value of "xIssuer" parameter.
     */
    @Nullable
    public String getXIssuer()
    {
        return xIssuer;
    }

    /**
     * Set the value of "xIssuer" parameter.
     */
    public void setXIssuer(@Nullable String xIssuer)
    {
        this.xIssuer = xIssuer;
    }

    /**
     * Fluent alternative to setXIssuer(), Set the value of "xIssuer" parameter.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withXIssuer(@Nullable String xIssuer)
    {
        this.xIssuer = xIssuer;
        return this;
    }

    @Nullable
    private String xIssuer;

    /**
     * Get the value of "dl" parameter.
     */
    @Nullable
    public Boolean getDl()
    {
        return dl;
    }

    /**
     * Set the value of "dl" parameter.
     */
    public void setDl(@Nullable Boolean dl)
    {
        // The field is a boxed Boolean with three states. Null means unset and is distinct from
        // FALSE.
        this.dl = dl;
    }

    /**
     * Fluent alternative to setDl(), Set the value of "dl" parameter.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withDl(@Nullable Boolean dl)
    {
        this.dl = dl;
        return this;
    }

    @Nullable
    private Boolean dl;

    /**
     * Get the value of "name" parameter.
     *
     * The name of the file to download
     */
    @Nullable
    public String getName()
    {
        return name;
    }

    /**
     * Set the value of "name" parameter.
     * @param name The name of the file to download
     */
    public void setName(@Nullable String name)
    {
        // Null clears the name; other values, including an empty string, are stored as given.
        this.name = name;
    }

    /**
     * Fluent alternative to setName(), Set the value of "name" parameter.
     * @param name The name of the file to download
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withName(@Nullable String name)
    {
        this.name = name;
        return this;
    }

    @Nullable
    private String name;

    /**
     * Get the value of "maxAge" parameter.
     */
    @Nullable
    public Long getMaxAge()
    {
        return maxAge;
    }

    /**
     * Set the value of "maxAge" parameter.
     */
    public void setMaxAge(@Nullable Long maxAge)
    {
        // The field is a Long, unlike the Integer in GetFileArtifactBinaryRequest, so values above
        // 2147483647 fit here. No range check is made, and negatives are stored unchanged.
        this.maxAge = maxAge;
    }

    /**
     * Fluent alternative to setMaxAge(), Set the value of "maxAge" parameter.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withMaxAge(@Nullable Long maxAge)
    {
        this.maxAge = maxAge;
        return this;
    }

    @Nullable
    private Long maxAge;

    /**
     * Get the value of "issuer" parameter.
     */
    @Nullable
    public String getIssuer()
    {
        return issuer;
    }

    /**
     * Set the value of "issuer" parameter.
     */
    public void setIssuer(@Nullable String issuer)
    {
        // This is independent of xIssuer; setting one neither copies to nor clears the other.
        this.issuer = issuer;
    }

    /**
     * Fluent alternative to setIssuer(), Set the value of "issuer" parameter.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withIssuer(@Nullable String issuer)
    {
        this.issuer = issuer;
        return this;
    }

    @Nullable
    private String issuer;

    /**
     * Get the value of "collection" parameter.
     *
     * Optional collection name in which the file resides
     */
    @Nullable
    public String getCollection()
    {
        return collection;
    }

    /**
     * Set the value of "collection" parameter.
     * @param collection Optional collection name in which the file resides
     */
    public void setCollection(@Nullable String collection)
    {
        // Null clears the collection; a non-null value is stored unchanged.
        this.collection = collection;
    }

    /**
     * Fluent alternative to setCollection(), Set the value of "collection" parameter.
     * @param collection Optional collection name in which the file resides
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withCollection(@Nullable String collection)
    {
        this.collection = collection;
        return this;
    }

    @Nullable
    private String collection;

    /**
     * Get the value of "version" parameter.
     */
    @Nullable
    public Float getVersion()
    {
        return version;
    }

    /**
     * Set the value of "version" parameter.
     */
    public void setVersion(@Nullable Float version)
    {
        // A Float keeps 24 significand bits, so 16777217 is stored as 16777216f. Null means unset.
        this.version = version;
    }

    /**
     * Fluent alternative to setVersion(), Set the value of "version" parameter.
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withVersion(@Nullable Float version)
    {
        this.version = version;
        return this;
    }

    @Nullable
    private Float version;

    /**
     * @return The client authorization provider for this operation.
     */
    public ClientAuthorization getAuthorizationProvider()
    {
        return authorizationProvider;
    }

    /**
     * Set the value of creator of the client authorization provided for this operation.
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     */
    public void setAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        // The check runs before the assignment, so a rejected null keeps the previous provider.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetFileBinaryRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This is null until a provider setter runs.
     */
    private ClientAuthorization authorizationProvider;
}
