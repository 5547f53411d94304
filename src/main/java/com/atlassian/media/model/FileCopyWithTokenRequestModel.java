/*
 * Mutable request body for copying a file: the outer object wraps a required SourceFileModel,
 * which names the file by a required id, may give a collection and version, and must carry an
 * OwnerModel. The owner's id, issuer and token are each optional. Every property has a setter and
 * a chaining with-method that assign the same field, and non-nullable reference properties pass
 * through requireNonNull first. No constructor is declared, so required fields start as null until
 * set.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.UUID;

import javax.annotation.Nullable;

public class FileCopyWithTokenRequestModel {

    public static class SourceFileModel {

        public static class OwnerModel {

            @Nullable
            private UUID id;

            @Nullable
            private String asapIssuer;

            @Nullable
            private String token;

            /**
             * Returns null until setId or withId supplies a value.
             */
            @Nullable
            public UUID getId() {
                return id;
            }

            public void setId(@Nullable UUID id) {
                this.id = id;
            }

            public OwnerModel withId(@Nullable UUID id) {
                this.id = id;
                return this;
            }

            @Nullable
            public String getAsapIssuer() {
                return asapIssuer;
            }

            public void setAsapIssuer(@Nullable String asapIssuer) {
                this.asapIssuer = asapIssuer;
            }

            public OwnerModel withAsapIssuer(@Nullable String asapIssuer) {
                this.asapIssuer = asapIssuer;
                return this;
            }

            @Nullable
            public String getToken() {
                return token;
            }

            public void setToken(@Nullable String token) {
                this.token = token;
            }

            public OwnerModel withToken(@Nullable String token) {
                this.token = token;
                return this;
            }
        }

        /**
         * Required, yet null on a fresh instance until setId or withId runs.
         */
        private UUID id;

        @Nullable
        private String collection;

        /**
         * Boxed so it can stay null when no version is given.
         */
        @Nullable
        private Integer version;

        /**
         * Required even though all of OwnerModel's own fields are optional.
         */
        private OwnerModel owner;

        public UUID getId() {
            return id;
        }

        public void setId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
        }

        public SourceFileModel withId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
            return this;
        }

        @Nullable
        public String getCollection() {
            return collection;
        }

        public void setCollection(@Nullable String collection) {
            this.collection = collection;
        }

        public SourceFileModel withCollection(@Nullable String collection) {
            this.collection = collection;
            return this;
        }

        @Nullable
        public Integer getVersion() {
            return version;
        }

        public void setVersion(@Nullable Integer version) {
            this.version = version;
        }

        public SourceFileModel withVersion(@Nullable Integer version) {
            this.version = version;
            return this;
        }

        public OwnerModel getOwner() {
            return owner;
        }

        /**
         * If requireNonNull throws, the assignment is skipped and the previous owner remains.
         */
        public void setOwner(OwnerModel owner) {
            requireNonNull(owner, "'owner' must not be null!");
            this.owner = owner;
        }

        public SourceFileModel withOwner(OwnerModel owner) {
            requireNonNull(owner, "'owner' must not be null!");
            this.owner = owner;
            return this;
        }
    }

    /**
     * The only outer field; null on a new instance until setSourceFile or withSourceFile runs.
     */
    private SourceFileModel sourceFile;

    public SourceFileModel getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(SourceFileModel sourceFile) {
        requireNonNull(sourceFile, "'sourceFile' must not be null!");
        this.sourceFile = sourceFile;
    }

    /**
     * Returns the same request object so it can be built in one chain.
     */
    public FileCopyWithTokenRequestModel withSourceFile(SourceFileModel sourceFile) {
        requireNonNull(sourceFile, "'sourceFile' must not be null!");
        this.sourceFile = sourceFile;
        return this;
    }
}
