/*
 * Wraps a link-preview reply in three levels. The top level holds a required DataModel, which
 * carries an optional MetadataModel preview and an optional PreviewErrorModel with a name and a
 * numeric code. Each level has getters, setters and with-methods that modify the same object and
 * return it for chaining.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class PreviewLinkResponseModel {

    /**
     * Null until setData or withData is called, since no constructor sets it.
     */
    private DataModel data;

    public DataModel getData() {
        return this.data;
    }

    public void setData(final DataModel value) {
        CodegenUtils.requireNonNull(value, "'data' must not be null!");
        this.data = value;
    }

    public PreviewLinkResponseModel withData(final DataModel value) {
        CodegenUtils.requireNonNull(value, "'data' must not be null!");
        this.data = value;
        return this;
    }

    /**
     * Nothing here requires exactly one of preview and previewError; both, one or neither may be
     * set, so readers have to check each for null.
     */
    public static class DataModel {

        @Nullable
        private MetadataModel preview;

        @Nullable
        private PreviewErrorModel previewError;

        @Nullable
        public MetadataModel getPreview() {
            return this.preview;
        }

        public void setPreview(@Nullable final MetadataModel value) {
            this.preview = value;
        }

        public DataModel withPreview(@Nullable final MetadataModel value) {
            this.preview = value;
            return this;
        }

        @Nullable
        public PreviewErrorModel getPreviewError() {
            return this.previewError;
        }

        public void setPreviewError(@Nullable final PreviewErrorModel value) {
            this.previewError = value;
        }

        public DataModel withPreviewError(@Nullable final PreviewErrorModel value) {
            this.previewError = value;
            return this;
        }

        public static class PreviewErrorModel {

            private String name;

            /**
             * Primitive int, so an unset code reads as 0 rather than null, and cannot be told
             * apart from an explicit 0.
             */
            private int code;

            public String getName() {
                return this.name;
            }

            public void setName(final String value) {
                // The check runs before the assignment, so the field is only written after it
                // returns.
                CodegenUtils.requireNonNull(value, "'name' must not be null!");
                this.name = value;
            }

            public PreviewErrorModel withName(final String value) {
                CodegenUtils.requireNonNull(value, "'name' must not be null!");
                this.name = value;
                return this;
            }

            public int getCode() {
                return this.code;
            }

            public void setCode(final int value) {
                this.code = value;
            }

            public PreviewErrorModel withCode(final int value) {
                this.code = value;
                return this;
            }

        }

    }

}
