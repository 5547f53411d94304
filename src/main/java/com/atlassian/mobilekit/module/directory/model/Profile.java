/*
 * Holds a directory person's profile: identity, contact and organisation strings, avatar,
 * last-active time, presence, status message, bot and mention flags, plus a free-form attribute
 * map. Instances come only from Profile.Builder, either started from an id and full name or copied
 * from an existing Profile, then adjusted through chained setters before build(). Two derived
 * views turn raw state into display values: getLastActiveString formats the timestamp and
 * getPresenceInt maps presence to a small integer code. equals and hashCode cover every field, so
 * two profiles built from the same values compare equal and hash alike.
 */
package com.atlassian.mobilekit.module.directory.model;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class Profile {
    private final String id;
    private final String fullName;
    private final String nickname;
    private final String email;
    private final String title;
    private final String localTime;
    private final String location;
    private final String companyName;
    private final String department;
    private final String position;
    private final String avatarUrl;
    /**
     * Milliseconds since the epoch, as passed to java.util.Date; zero or any negative value means
     * unknown and renders as an empty string.
     */
    private final long lastActive;
    private final Presence presence;
    private final String message;
    private final boolean isNotMentionable;
    private final boolean isBot;
    /**
     * Defaults to the immutable map from Collections.emptyMap, so putting entries into that
     * default throws UnsupportedOperationException; a map given to the builder is stored as the
     * same reference, so later changes to it show through here.
     */
    private final Map<String, Object> customAttributes;

    public String getId() {
        return id;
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

    public String getLocalTime() {
        return localTime;
    }

    public String getPosition() {
        return position;
    }

    public long getLastActive() {
        return lastActive;
    }

    /**
     * Renders lastActive as weekday plus 12-hour clock time in the default time zone, for example
     * a Tuesday afternoon timestamp gives something like "Tuesday, 03:45 PM" in an English locale;
     * the calendar date and year are left out.
     */
    public String getLastActiveString() {
        // Non-positive timestamps return an empty string instead of formatting a 1970 or earlier
        // date.
        if (lastActive <= 0) {
            return "";
        }
        // The cast requires getDateTimeInstance to return a SimpleDateFormat for the default
        // locale, otherwise it throws ClassCastException; applyPattern then replaces the locale's
        // pattern, so only day names and AM/PM markers still vary by locale. A new formatter per
        // call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        simpleDateFormat.applyPattern("EEEE, hh:mm aaa");
        return simpleDateFormat.format(new Date(lastActive));
    }

    public String getLocation() {
        return location;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Presence getPresenceStatus() {
        return presence;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public boolean isBot() {
        return isBot;
    }

    public boolean isNotMentionable() {
        return isNotMentionable;
    }

    /**
     * Numeric presence code: null gives 0, AVAILABLE 1, BUSY 2, UNAVAILABLE 3, FOCUS 4; any other
     * Presence constant reaches the default branch and also gives 0, so 0 cannot tell a missing
     * presence from an unmapped one.
     */
    public int getPresenceInt() {
        // Checked before the switch because switching on a null enum reference throws
        // NullPointerException.
        if (presence == null) {
            return 0;
        }

        switch (presence) {
            case AVAILABLE:
                return 1;
            case BUSY:
                return 2;
            case UNAVAILABLE:
                return 3;
            case FOCUS:
                return 4;
            default:
                return 0;
        }
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Being protected, it is reachable from subclasses and the package; each field is read from
     * the builder once, so later builder changes do not reach this instance except by mutating the
     * same customAttributes map object.
     */
    protected Profile(Builder builder) {
        this.id = builder.id;
        this.fullName = builder.fullName;
        this.nickname = builder.nickname;
        this.email = builder.email;
        this.title = builder.title;
        this.localTime = builder.localTime;
        this.location = builder.location;
        this.companyName = builder.companyName;
        this.department = builder.department;
        this.position = builder.position;
        this.avatarUrl = builder.avatarUrl;
        this.lastActive = builder.lastActive;
        this.presence = builder.presence;
        this.message = builder.message;
        this.isNotMentionable = builder.isNotMentionable;
        this.isBot = builder.isBot;
        this.customAttributes = builder.customAttributes;
    }

    /**
     * Mutable builder; build() can be called repeatedly, each call producing a new Profile from
     * the values held at that moment.
     */
    public static class Builder {
        private String id;
        private String fullName;
        private String nickname;
        private String email;
        private String title;
        private String localTime;
        private String location;
        private String companyName;
        private String department;
        private String position;
        private String avatarUrl;
        private long lastActive;
        private Presence presence;
        private String message;
        private boolean isNotMentionable;
        private boolean isBot;
        Map<String, Object> customAttributes;

        /**
         * Sets id and full name without null checks; all other strings stay null, booleans false
         * and lastActive 0, which getLastActiveString treats as unknown.
         */
        public Builder(String id, String fullName) {
            customAttributes = Collections.emptyMap();
            this.id = id;
            this.fullName = fullName;
        }

        /**
         * Copies every field of the source, the map by reference, so a builder seeded from one
         * profile and changed with a setter yields an edited copy while the original is left as it
         * was. A null profile throws NullPointerException at the first field read.
         */
        public Builder(Profile profile) {
            customAttributes = Collections.emptyMap();
            this.id = profile.id;
            this.fullName = profile.fullName;
            this.nickname = profile.nickname;
            this.email = profile.email;
            this.title = profile.title;
            this.localTime = profile.localTime;
            this.location = profile.location;
            this.companyName = profile.companyName;
            this.department = profile.department;
            this.position = profile.position;
            this.avatarUrl = profile.avatarUrl;
            this.lastActive = profile.lastActive;
            this.presence = profile.presence;
            this.message = profile.message;
            this.isBot = profile.isBot;
            this.isNotMentionable = profile.isNotMentionable;
            this.customAttributes = profile.customAttributes;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setLocalTime(String localTime) {
            this.localTime = localTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder setDepartment(String department) {
            this.department = department;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setLastActive(long lastActive) {
            this.lastActive = lastActive;
            return this;
        }

        public Builder setPresence(Presence presence) {
            this.presence = presence;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBot(boolean bot) {
            isBot = bot;
            return this;
        }

        public Builder setNotMentionable(boolean notMentionable) {
            isNotMentionable = notMentionable;
            return this;
        }

        /**
         * Stores the given reference as is; passing null makes getCustomAttributes return null, a
         * case equals and hashCode both handle.
         */
        public Builder setCustomAttributes(Map<String, Object> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }

    }

    /**
     * Field-by-field equality; the getClass comparison means a subclass instance never equals a
     * plain Profile, even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Profile profile = (Profile) o;

        // Primitive fields are compared first, so a mismatch there returns before any string
        // comparison runs.
        if (lastActive != profile.lastActive) return false;
        if (isBot != profile.isBot) return false;
        if (isNotMentionable != profile.isNotMentionable) return false;
        if (id != null ? !id.equals(profile.id) : profile.id != null) return false;
        if (fullName != null ? !fullName.equals(profile.fullName) : profile.fullName != null)
            return false;
        if (nickname != null ? !nickname.equals(profile.nickname) : profile.nickname != null)
            return false;
        if (email != null ? !email.equals(profile.email) : profile.email != null) return false;
        if (title != null ? !title.equals(profile.title) : profile.title != null) return false;
        if (localTime != null ? !localTime.equals(profile.localTime) : profile.localTime != null)
            return false;
        if (location != null ? !location.equals(profile.location) : profile.location != null)
            return false;
        if (companyName != null ? !companyName.equals(profile.companyName) : profile.companyName != null)
            return false;
        if (department != null ? !department.equals(profile.department) : profile.department != null)
            return false;
        if (position != null ? !position.equals(profile.position) : profile.position != null)
            return false;
        if (avatarUrl != null ? !avatarUrl.equals(profile.avatarUrl) : profile.avatarUrl != null)
            return false;
        // Reference comparison suffices because presence holds an enum constant.
        if (presence != profile.presence) return false;
        // Map equality compares entries, so two distinct map objects with the same keys and values
        // count as equal.
        if (customAttributes != null ? !customAttributes.equals(profile.customAttributes) : profile.customAttributes != null)
            return false;
        return message != null ? message.equals(profile.message) : profile.message == null;

    }

    /**
     * Combines exactly the fields equals compares, each folded in as result times 31 plus the
     * field's hash, with null contributing 0, so equal profiles always produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (localTime != null ? localTime.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (companyName != null ? companyName.hashCode() : 0);
        result = 31 * result + (department != null ? department.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XOR-ing the high half into the low half, e.g.
        // lastActive = 4294967301 (2^32 + 5) gives 5 XOR 1 = 4.
        result = 31 * result + (int) (lastActive ^ (lastActive >>> 32));
        result = 31 * result + (presence != null ? presence.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (isBot ? 1 : 0);
        result = 31 * result + (isNotMentionable ? 1 : 0);
        // Hashing the map means the hash changes if that map is mutated after the profile is
        // stored in a hash-based collection.
        result = 31 * result + (customAttributes != null ? customAttributes.hashCode() : 0);
        return result;
    }
}
