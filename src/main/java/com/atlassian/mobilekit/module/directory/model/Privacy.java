/*
 * Wraps one PrivacyLevel, fixed at construction and read back through getLevel.
 */
package com.atlassian.mobilekit.module.directory.model;

public class Privacy {
    private final PrivacyLevel level;

    public Privacy(PrivacyLevel level) {
        this.level = level;
    }

    public PrivacyLevel getLevel() {
        return level;
    }
}
