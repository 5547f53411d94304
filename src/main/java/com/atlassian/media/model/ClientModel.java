/*
 * Mutable holder for a client record: the outer object wraps one DataModel, which carries
 * identity, type, flags, status and a free-form details map, and may nest a DeleteInfoModel. Every
 * property has a plain setter and a with-method that assigns the same field and returns the same
 * instance, so calls can be chained. Properties not marked @Nullable pass through requireNonNull
 * before assignment, while the others are stored as given. No constructor is declared, so required
 * fields stay null on a new instance until they are set.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ClientModel {

    public static class DataModel {

        /**
         * None of this class's setters call requireNonNull, so every reference field may be left
         * null.
         */
        public static class DeleteInfoModel {

            @Nullable
            private String requestor;

            @Nullable
            private String comment;

            /**
             * Primitive, so it reads 0 until set, whereas finishedAt is boxed and reads null while
             * unset; only the finish value can be told apart from zero.
             */
            private int startedAt;

            @Nullable
            private Integer finishedAt;

            @Nullable
            public String getRequestor() {
                return requestor;
            }

            public void setRequestor(@Nullable String requestor) {
                this.requestor = requestor;
            }

            /**
             * Mutates the receiver rather than building a copy, and returns that same reference
             * for chaining.
             */
            public DeleteInfoModel withRequestor(@Nullable String requestor) {
                this.requestor = requestor;
                return this;
            }

            @Nullable
            public String getComment() {
                return comment;
            }

            public void setComment(@Nullable String comment) {
                this.comment = comment;
            }

            public DeleteInfoModel withComment(@Nullable String comment) {
                this.comment = comment;
                return this;
            }

            public int getStartedAt() {
                return startedAt;
            }

            public void setStartedAt(int startedAt) {
                this.startedAt = startedAt;
            }

            public DeleteInfoModel withStartedAt(int startedAt) {
                this.startedAt = startedAt;
                return this;
            }

            @Nullable
            public Integer getFinishedAt() {
                return finishedAt;
            }

            public void setFinishedAt(@Nullable Integer finishedAt) {
                this.finishedAt = finishedAt;
            }

            public DeleteInfoModel withFinishedAt(@Nullable Integer finishedAt) {
                this.finishedAt = finishedAt;
                return this;
            }
        }

        /**
         * Required, yet no constructor sets it, so getId returns null on a fresh instance until
         * setId or withId runs.
         */
        private UUID id;

        private String clientType;

        @Nullable
        private String asapIssuer;

        /**
         * Primitive flag that reads false until set; its getter is named getDisabled, not
         * isDisabled.
         */
        private boolean disabled;

        @Nullable
        private String key;

        @Nullable
        private String status;

        /**
         * Optional nested record, assigned without a check; null means no deletion details were
         * supplied.
         */
        @Nullable
        private DeleteInfoModel deleteInfo;

        /**
         * Stored by reference, so later changes to the caller's map show through getDetails.
         */
        private Map<String, Object> details;

        public UUID getId() {
            return id;
        }

        public void setId(UUID id) {
            // If requireNonNull throws, the assignment below is skipped and the previous id
            // remains.
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
        }

        /**
         * Same check and assignment as setId, then returns this, e.g. new
         * DataModel().withId(u).withClientType(t).
         */
        public DataModel withId(UUID id) {
            requireNonNull(id, "'id' must not be null!");
            this.id = id;
            return this;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            requireNonNull(clientType, "'clientType' must not be null!");
            this.clientType = clientType;
        }

        public DataModel withClientType(String clientType) {
            requireNonNull(clientType, "'clientType' must not be null!");
            this.clientType = clientType;
            return this;
        }

        @Nullable
        public String getAsapIssuer() {
            return asapIssuer;
        }

        public void setAsapIssuer(@Nullable String asapIssuer) {
            this.asapIssuer = asapIssuer;
        }

        public DataModel withAsapIssuer(@Nullable String asapIssuer) {
            this.asapIssuer = asapIssuer;
            return this;
        }

        public boolean getDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public DataModel withDisabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        @Nullable
        public String getKey() {
            return key;
        }

        public void setKey(@Nullable String key) {
            this.key = key;
        }

        public DataModel withKey(@Nullable String key) {
            this.key = key;
            return this;
        }

        @Nullable
        public String getStatus() {
            return status;
        }

        public void setStatus(@Nullable String status) {
            this.status = status;
        }

        public DataModel withStatus(@Nullable String status) {
            this.status = status;
            return this;
        }

        @Nullable
        public DeleteInfoModel getDeleteInfo() {
            return deleteInfo;
        }

        public void setDeleteInfo(@Nullable DeleteInfoModel deleteInfo) {
            this.deleteInfo = deleteInfo;
        }

        public DataModel withDeleteInfo(@Nullable DeleteInfoModel deleteInfo) {
            this.deleteInfo = deleteInfo;
            return this;
        }

        public Map<String, Object> getDetails() {
            return details;
        }

        public void setDetails(Map<String, Object> details) {
            requireNonNull(details, "'details' must not be null!");
            this.details = details;
        }

        public DataModel withDetails(Map<String, Object> details) {
            requireNonNull(details, "'details' must not be null!");
            this.details = details;
            return this;
        }
    }

    /**
     * The only outer field; only its setters guard it, so getData returns null on a new instance.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
    }

    public ClientModel withData(DataModel data) {
        requireNonNull(data, "'data' must not be null!");
        this.data = data;
        return this;
    }
}
