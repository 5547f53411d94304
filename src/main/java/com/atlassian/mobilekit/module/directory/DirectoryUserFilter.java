/*
 * User filters for directory search. Each carries the argument name that createUsersFilter sends
 * and sorts by.
 */
package com.atlassian.mobilekit.module.directory;

public enum DirectoryUserFilter {
    EXCLUDE_INACTIVE("excludeInactive"),
    EXCLUDE_BOTS("excludeBots"),
    EXCLUDE_NON_MENTIONABLE("excludeNonMentionable");
    
    private final String value;

    private DirectoryUserFilter(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
