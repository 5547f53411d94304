/*
 * Holds a directory user record: identity, contact and organisation strings, timezone, avatar, a
 * Privacy wrapper and bot, mention and current-user flags. As with Room, instances come only from
 * the nested Builder, reached through newBuilder() or through newBuilder(user), which copies every
 * field so a single setter call yields a modified copy. Getters only read, and nothing in the
 * class assigns a field after construction even though the fields are not final.
 */
package com.atlassian.mobilekit.module.directory.model;

public class User {
    private String id;
    private boolean isCurrentUser;
    private String fullName;
    private String nickname;
    private String email;
    private String title;
    /**
     * Kept as a raw string; nothing here parses or validates it.
     */
    private String timezone;
    private String location;
    private String companyName;
    private String department;
    private String position;
    private String avatarUrl;
    /**
     * Null unless the builder sets one, so code reading getPrivacy().getLevel() needs a null
     * check.
     */
    private Privacy privacy;
    private boolean isBot;
    private boolean isNotMentionable;

    public String getId() {
        return id;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getLocation() {
        return location;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public boolean isBot() {
        return isBot;
    }

    public boolean isNotMentionable() {
        return isNotMentionable;
    }

    /**
     * Private, so only Builder.build() constructs users; each builder field is copied once, so the
     * built user does not change when the builder does, though the Privacy object is shared by
     * reference.
     */
    private User(Builder builder) {
        id = builder.id;
        isCurrentUser = builder.isCurrentUser;
        fullName = builder.fullName;
        nickname = builder.nickname;
        email = builder.email;
        title = builder.title;
        timezone = builder.timezone;
        location = builder.location;
        companyName = builder.companyName;
        department = builder.department;
        position = builder.position;
        avatarUrl = builder.avatarUrl;
        privacy = builder.privacy;
        isBot = builder.isBot;
        isNotMentionable = builder.isNotMentionable;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all fifteen fields; the Privacy instance is shared rather than cloned, leaving both
     * users pointing at one object whose level field is final.
     */
    public static Builder newBuilder(User user) {
        Builder builder = new Builder();
        builder.id = user.id;
        builder.isCurrentUser = user.isCurrentUser;
        builder.fullName = user.fullName;
        builder.nickname = user.nickname;
        builder.email = user.email;
        builder.title = user.title;
        builder.timezone = user.timezone;
        builder.location = user.location;
        builder.companyName = user.companyName;
        builder.department = user.department;
        builder.position = user.position;
        builder.avatarUrl = user.avatarUrl;
        builder.privacy = user.privacy;
        builder.isBot = user.isBot;
        builder.isNotMentionable = user.isNotMentionable;
        return builder;
    }

    /**
     * Mutable and unsynchronized; each setter returns the same builder for chaining, and no setter
     * validates its argument or rejects null.
     */
    public static final class Builder {
        private String id;
        private boolean isCurrentUser;
        private String fullName;
        private String nickname;
        private String email;
        private String title;
        private String timezone;
        private String location;
        private String companyName;
        private String department;
        private String position;
        private String avatarUrl;
        private Privacy privacy;
        private boolean isBot;
        private boolean isNotMentionable;

        /**
         * Private; use User.newBuilder to get one.
         */
        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isCurrentUser(boolean isCurrentUser) {
            this.isCurrentUser = isCurrentUser;
            return this;
        }

        public Builder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder timezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder department(String department) {
            this.department = department;
            return this;
        }

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Accepts null, which clears any privacy copied in from an existing user.
         */
        public Builder privacy(Privacy privacy) {
            this.privacy = privacy;
            return this;
        }

        public Builder isBot(boolean isBot) {
            this.isBot = isBot;
            return this;
        }

        public Builder isNotMentionable(boolean isNotMentionable) {
            this.isNotMentionable = isNotMentionable;
            return this;
        }

        /**
         * Produces a new User on each call; a builder left at its defaults yields a user whose
         * strings and privacy are null and whose flags are all false.
         */
        public User build() {
            return new User(this);
        }
    }
}
