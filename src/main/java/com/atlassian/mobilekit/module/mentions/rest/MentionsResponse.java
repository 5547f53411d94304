/*
 * Gson model for a mention lookup result, holding the list of suggested mentions.
 */
package com.atlassian.mobilekit.module.mentions.rest;

import com.atlassian.mobilekit.module.mentions.Mention;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MentionsResponse {
    /**
     * Gson fills this from either a "mentions" or a "recommendedUsers" key, and writes it back
     * under "mentions".
     */
    @SerializedName(value = "mentions", alternate = "recommendedUsers")
    private final List<Mention> mentions;

    public MentionsResponse(List<Mention> mentions) {
        this.mentions = mentions;
    }

    public List<Mention> getMentions() {
        return mentions;
    }
}
