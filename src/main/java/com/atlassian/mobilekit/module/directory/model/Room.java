/*
 * Describes a chat room: conversation id, name, privacy and topic strings, a direct-or-group type,
 * avatar, creator id and archived flag. Rooms are created only through the nested Builder,
 * obtained from newBuilder() for an empty start or newBuilder(room) to copy an existing room for
 * editing; build() hands the builder to the private constructor. RoomType carries its lowercase
 * wire name twice: Gson uses the SerializedName annotation, and getValue exposes the same text.
 */
package com.atlassian.mobilekit.module.directory.model;

import com.google.gson.annotations.SerializedName;

public class Room {
    public enum RoomType {
        @SerializedName("direct")
        DIRECT("direct"),
        @SerializedName("group")
        GROUP("group");

        /**
         * Same text as the SerializedName on each constant, e.g. GROUP holds "group".
         */
        String value;

        RoomType(String stringValue) {
            this.value = stringValue;
        }

        public String getValue() {
            return value;
        }
    }

    private String conversationId;
    private String name;
    /**
     * Plain string here, unlike User, which wraps privacy in a Privacy object.
     */
    private String privacy;
    private String topic;
    private RoomType type;
    private String avatarUrl;
    private String creatorId;
    private boolean isArchived;

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getTopic() {
        return topic;
    }

    public RoomType getType() {
        return type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public boolean isArchived() {
        return isArchived;
    }

    /**
     * Private, so instances come only from Builder.build(); each field is read from the builder
     * once, so later builder changes leave this room unchanged.
     */
    private Room(Builder builder) {
        conversationId = builder.conversationId;
        name = builder.name;
        privacy = builder.privacy;
        topic = builder.topic;
        type = builder.type;
        avatarUrl = builder.avatarUrl;
        creatorId = builder.creatorId;
        isArchived = builder.isArchived;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all eight fields into a fresh builder as the starting point for an edited copy,
     * leaving the source room untouched; a null room throws NullPointerException.
     */
    public static Builder newBuilder(Room room) {
        Builder builder = new Builder();
        builder.conversationId = room.conversationId;
        builder.name = room.name;
        builder.privacy = room.privacy;
        builder.topic = room.topic;
        builder.type = room.type;
        builder.avatarUrl = room.avatarUrl;
        builder.creatorId = room.creatorId;
        builder.isArchived = room.isArchived;
        return builder;
    }

    public static final class Builder {
        private String conversationId;
        private String name;
        private String privacy;
        private String topic;
        private RoomType type;
        private String avatarUrl;
        private String creatorId;
        private boolean isArchived;

        /**
         * Private; callers obtain builders through Room.newBuilder.
         */
        private Builder() {
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder privacy(String privacy) {
            this.privacy = privacy;
            return this;
        }

        public Builder topic(String topic) {
            this.topic = topic;
            return this;
        }

        public Builder type(RoomType type) {
            this.type = type;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder creatorId(String creatorId) {
            this.creatorId = creatorId;
            return this;
        }

        public Builder isArchived(boolean isArchived) {
            this.isArchived = isArchived;
            return this;
        }

        /**
         * Unset fields stay null, type included, and isArchived stays false; build() can be called
         * repeatedly to get independent rooms.
         */
        public Room build() {
            return new Room(this);
        }
    }
}
