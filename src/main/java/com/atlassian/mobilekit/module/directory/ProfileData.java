/*
 * Target type that Gson fills from a response holding "User" and "Presence" objects. getUser
 * merges the two into one Profile, folding presence state and message into it.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Presence;
import com.atlassian.mobilekit.module.directory.model.Profile;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("User")
    private final Profile user;

    @SerializedName("Presence")
    private final PresenceStatus presenceStatus;

    /**
     * No-arg constructor used when Gson creates the object; Gson then sets both fields by
     * reflection.
     */
    public ProfileData(){
        user = null;
        presenceStatus = null;
    }

    ProfileData(Profile user, PresenceStatus presenceStatus) {
        this.user = user;
        this.presenceStatus = presenceStatus;
    }

    /**
     * Builds a new Profile on every call from the stored user, so the presence and message on the
     * result never change the stored one.
     */
    public Profile getUser() {
        final Presence presence = getPresence();
        return new Profile.Builder(user).setPresence(presence).setMessage(getPresenceMessage()).build();
    }

    private String getPresenceMessage() {
        return presenceStatus == null? null : presenceStatus.getMessage();
    }

    private Presence getPresence() {
        // With no "Presence" data in the response, the state falls back to UNKNOWN and the message
        // to null.
        return presenceStatus == null ? Presence.UNKNOWN : presenceStatus.toPresence();
    }

}
