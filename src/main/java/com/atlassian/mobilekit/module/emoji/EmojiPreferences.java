package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * The user's emoji choices: the skin tone picked per emoji and how often each emoji is used.
 */
public interface EmojiPreferences {
    /**
     * The skin-tone variant chosen for this emoji, or the emoji itself when none was chosen.
     */
    Emoji getSkinTone(Emoji emoji);

    void setSkinTone(Emoji emoji, Emoji tone);

    void reset();

    void trackFrequency(Emoji emoji);

    List<String> getFrequentlyUsedEmojis();

    void subscribeOnFrequencyTracking(Subscriber subscriber);

    void unsubscribeFromFrequencyTracking(Subscriber subscriber);

    /**
     * Told each time an emoji's use is tracked.
     */
    interface Subscriber {
        void onPreferenceChanged(Emoji emoji);
    }
}
