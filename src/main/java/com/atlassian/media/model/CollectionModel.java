/*
 * Mutable description of a collection: the outer object wraps one DataModel holding a required
 * name, an optional sequence id, an optional parent and a creation time. The parent is its own
 * nested type whose name and sequence id are both required. Every property has a setter and a
 * chaining with-method that assign the same field, and non-nullable reference properties pass
 * through requireNonNull first. No constructor is declared, so required fields start as null.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import javax.annotation.Nullable;

public class CollectionModel {

    public static class DataModel {

        /**
         * Both fields here are required, unlike the outer sequenceId, so each setter and
         * with-method for a parent runs requireNonNull before assigning.
         */
        public static class ParentModel {

            private String name;

            private String sequenceId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                requireNonNull(name, "'name' must not be null!");
                this.name = name;
            }

            public ParentModel withName(String name) {
                requireNonNull(name, "'name' must not be null!");
                this.name = name;
                return this;
            }

            public String getSequenceId() {
                return sequenceId;
            }

            public void setSequenceId(String sequenceId) {
                requireNonNull(sequenceId, "'sequenceId' must not be null!");
                this.sequenceId = sequenceId;
            }

            public ParentModel withSequenceId(String sequenceId) {
                requireNonNull(sequenceId, "'sequenceId' must not be null!");
                this.sequenceId = sequenceId;
                return this;
            }
        }

        /**
         * Required, but null on a fresh instance until setName or withName runs.
         */
        private String name;

        /**
         * Optional at this level and assigned without a check, although ParentModel requires its
         * own sequenceId.
         */
        @Nullable
        private String sequenceId;

        /**
         * Null means the collection has no parent recorded.
         */
        @Nullable
        private ParentModel parent;

        /**
         * Primitive long that reads 0 until set, so a missing creation time cannot be told apart
         * from 0.
         */
        private long createdAt;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            requireNonNull(name, "'name' must not be null!");
            this.name = name;
        }

        public DataModel withName(String name) {
            requireNonNull(name, "'name' must not be null!");
            this.name = name;
            return this;
        }

        @Nullable
        public String getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(@Nullable String sequenceId) {
            this.sequenceId = sequenceId;
        }

        public DataModel withSequenceId(@Nullable String sequenceId) {
            this.sequenceId = sequenceId;
            return this;
        }

        @Nullable
        public ParentModel getParent() {
            return parent;
        }

        public void setParent(@Nullable ParentModel parent) {
            this.parent = parent;
        }

        public DataModel withParent(@Nullable ParentModel parent) {
            this.parent = parent;
            return this;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public DataModel withCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }
    }

    /**
     * Only field of the wrapper; set through setData or withData, which both run requireNonNull.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
    }

    /**
     * Returns the same wrapper for chaining, e.g. new CollectionModel().withData(d).
     */
    public CollectionModel withData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
        return this;
    }
}
