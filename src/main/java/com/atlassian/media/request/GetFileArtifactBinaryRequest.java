package com.atlassian.media.request;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Request parameters and body values for the GET Binary Blob. request.
 */

public class GetFileArtifactBinaryRequest implements CodegenRequest
{
    @Override
    public UUID getRequestIdentifier()
    {
        return requestIdentifier;
    }

    /**
     * The identifier is fixed per instance when it is built; a reused request reports the same
     * identifier for every call.
     */
    private final UUID requestIdentifier = UUID.randomUUID();


    /* Parameters : getters and setters */

    /**
     * Get the value of "artifactName" parameter.
     *
     * Name of the artifact to fetch for this blob. Required.
     */
    public String getArtifactName()
    {
        return artifactName;
    }

    /**
     * Set the value of "artifactName" parameter.
     * @param artifactName Name of the artifact to fetch for this blob. Required.
     */
    public void setArtifactName(String artifactName)
    {
        // Null is rejected, but an empty name passes. The field stays null until a setter runs.
        CodegenUtils.requireNonNull(artifactName, "'artifactName' must not be null!");
        this.artifactName = artifactName;
    }

    /**
     * Fluent alternative to setArtifactName(), Set the value of "artifactName" parameter.
     * @param artifactName Name of the artifact to fetch for this blob. Required.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withArtifactName(String artifactName)
    {
        CodegenUtils.requireNonNull(artifactName, "'artifactName' must not be null!");
        this.artifactName = artifactName;
        return this;
    }

    private String artifactName;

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
        // The check runs before the assignment, so a rejected null keeps any earlier fileId.
        CodegenUtils.requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Fluent alternative to setFileId(), Set the value of "fileId" parameter.
     * @param fileId The file ID. Required.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withFileId(UUID fileId)
    {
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
    public GetFileArtifactBinaryRequest withXIssuer(@Nullable String xIssuer)
    {
        // This changes and returns this instance rather than a copy. It is independent of issuer.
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
        // The field is a boxed Boolean, so it has three states: null (unset), TRUE and FALSE. Null
        // is not the same as FALSE.
        this.dl = dl;
    }

    /**
     * Fluent alternative to setDl(), Set the value of "dl" parameter.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withDl(@Nullable Boolean dl)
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
        // Null clears the name; an empty string is stored as given.
        this.name = name;
    }

    /**
     * Fluent alternative to setName(), Set the value of "name" parameter.
     * @param name The name of the file to download
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withName(@Nullable String name)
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
    public Integer getMaxAge()
    {
        return maxAge;
    }

    /**
     * Set the value of "maxAge" parameter.
     */
    public void setMaxAge(@Nullable Integer maxAge)
    {
        // No range check is made, so zero and negative values are stored as given. This class
        // takes an Integer while GetFileBinaryRequest takes a Long, so values above 2147483647
        // cannot be set here.
        this.maxAge = maxAge;
    }

    /**
     * Fluent alternative to setMaxAge(), Set the value of "maxAge" parameter.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withMaxAge(@Nullable Integer maxAge)
    {
        this.maxAge = maxAge;
        return this;
    }

    @Nullable
    private Integer maxAge;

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
        this.issuer = issuer;
    }

    /**
     * Fluent alternative to setIssuer(), Set the value of "issuer" parameter.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withIssuer(@Nullable String issuer)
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
    public GetFileArtifactBinaryRequest withCollection(@Nullable String collection)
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
        // A Float keeps 24 significand bits, so not every whole number above 16777216 is exact.
        // For example, 16777217 becomes 16777216f. Null means unset.
        this.version = version;
    }

    /**
     * Fluent alternative to setVersion(), Set the value of "version" parameter.
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withVersion(@Nullable Float version)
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
        // The check comes before the store, so a rejected null leaves the earlier provider in
        // place.
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * Fluent alternative to the setAuthorizationProvider
     * @param authorizationProvider The clientauthorization provider. authorizationProvider is required and cannot to be null!
     * @return This object itself (fluently).
     */
    public GetFileArtifactBinaryRequest withAuthorizationProvider(ClientAuthorization authorizationProvider)
    {
        CodegenUtils.requireNonNull(authorizationProvider, "'authorizationProvider' must not be null!");
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    /**
     * This is null until one of the provider setters runs.
     */
    private ClientAuthorization authorizationProvider;
}
