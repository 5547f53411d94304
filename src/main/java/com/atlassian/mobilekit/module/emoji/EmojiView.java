package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * Shows emoji suggestions to pick from.
 */
public interface EmojiView {
    void displayEmojis(List<Emoji> emojis);

    void hideEmojis();

    void showError(Throwable t);
}
