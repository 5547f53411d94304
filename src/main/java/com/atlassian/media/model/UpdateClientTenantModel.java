/*
 * Carries changes to a client tenant: an optional disabled flag and an optional DetailsModel whose
 * name and description are both checked through CodegenUtils.requireNonNull. The outer fields
 * accept null, so either may be absent. The with-methods modify and return the same instance.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class UpdateClientTenantModel {

    /**
     * The boxed Boolean gives three states: true, false, and null for not set.
     */
    @Nullable
    private Boolean disabled;

    @Nullable
    private DetailsModel details;

    @Nullable
    public Boolean getDisabled() {
        return this.disabled;
    }

    public void setDisabled(@Nullable final Boolean value) {
        this.disabled = value;
    }

    public UpdateClientTenantModel withDisabled(@Nullable final Boolean value) {
        this.disabled = value;
        return this;
    }

    @Nullable
    public DetailsModel getDetails() {
        return this.details;
    }

    public void setDetails(@Nullable final DetailsModel value) {
        this.details = value;
    }

    public UpdateClientTenantModel withDetails(@Nullable final DetailsModel value) {
        this.details = value;
        return this;
    }

    /**
     * Both fields are checked when set but start null, so a DetailsModel only has both values
     * after setName or withName and setDescription or withDescription have each run.
     */
    public static class DetailsModel {

        private String name;

        private String description;

        public String getName() {
            return this.name;
        }

        public void setName(final String value) {
            CodegenUtils.requireNonNull(value, "'name' must not be null!");
            this.name = value;
        }

        public DetailsModel withName(final String value) {
            CodegenUtils.requireNonNull(value, "'name' must not be null!");
            this.name = value;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * The check runs before the assignment, so the field is only written after it returns.
         */
        public void setDescription(final String value) {
            CodegenUtils.requireNonNull(value, "'description' must not be null!");
            this.description = value;
        }

        public DetailsModel withDescription(final String value) {
            CodegenUtils.requireNonNull(value, "'description' must not be null!");
            this.description = value;
            return this;
        }

    }

}
