/*
 * Mutable request body for creating a grant: two required UUIDs name the file and the grantee, and
 * an optional expiry may be added. Each property has a setter and a chaining with-method; the UUID
 * ones run requireNonNull before assigning, the expiry is stored as given.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.UUID;

import javax.annotation.Nullable;

public class CreateGrantModel {

    private UUID fileId;

    private UUID granteeId;

    /**
     * Boxed so it can be left null when no expiry is supplied; no range check is applied, so zero
     * or negative values are stored unchanged.
     */
    @Nullable
    private Long expiresIn;

    public UUID getFileId() {
        return fileId;
    }

    public void setFileId(UUID fileId) {
        requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
    }

    /**
     * Same check as setFileId, then returns this so calls can be chained.
     */
    public CreateGrantModel withFileId(UUID fileId) {
        requireNonNull(fileId, "'fileId' must not be null!");
        this.fileId = fileId;
        return this;
    }

    public UUID getGranteeId() {
        return granteeId;
    }

    public void setGranteeId(UUID granteeId) {
        requireNonNull(granteeId, "'granteeId' must not be null!");
        this.granteeId = granteeId;
    }

    public CreateGrantModel withGranteeId(UUID granteeId) {
        requireNonNull(granteeId, "'granteeId' must not be null!");
        this.granteeId = granteeId;
        return this;
    }

    @Nullable
    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(@Nullable Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public CreateGrantModel withExpiresIn(@Nullable Long expiresIn) {
        this.expiresIn = expiresIn;
        return this;
    }
}
