/*
 * Gson target for a response whose "UserSearch" key holds a user list.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSearchData {

    @SerializedName("UserSearch")
    private List<User> users;

    /**
     * Null when the response has no "UserSearch" key.
     */
    public List<User> getUsers() {
        return users;
    }
}
