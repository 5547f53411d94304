package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * Supplies emoji grouped by category; EmojiViewModel is returned as one.
 */
public interface EmojiSource {

    /**
     * Gets emoji grouped by category
     */
    List<Group> getData();
}
