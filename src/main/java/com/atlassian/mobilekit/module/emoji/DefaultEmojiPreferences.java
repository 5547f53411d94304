/*
 * Keeps per-emoji skin-tone choices and usage frequency in a key-value storage. A skin tone is
 * stored under the base emoji's id, with the chosen variant's id as the value. The frequency list
 * is persisted as one delimiter-joined string: it is loaded into the tracker on construction and
 * rewritten after each tracked use, and subscribers are then notified. A shared instance comes
 * from a factory found on the context when it offers preferences, or else from a lazily created
 * static fallback.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.atlassian.mobilekit.servicelocator.ContextSearch;

import java.util.ArrayList;
import java.util.List;

public class DefaultEmojiPreferences implements EmojiPreferences {

    private static final String KEY_FREQUENCY_LIST = "FREQUENCY_LIST";
    /**
     * Separates ids in the persisted list, so ids must not contain this character or they would
     * split apart on reload.
     */
    private static final String DELIMITER = "@";
    private static EmojiPreferences emojiPreferences;

    private final Storage storage;
    private final FrequencyTracker<String> frequencyTracker;
    private final List<Subscriber> frequencySubscribers = new ArrayList<>();

    public DefaultEmojiPreferences(Context context, FrequencyTracker<String> frequencyTracker) {
        this(new CompositeStorage(context), frequencyTracker);
    }

    public DefaultEmojiPreferences(Storage storage, FrequencyTracker<String> frequencyTracker) {
        this.storage = storage;
        this.frequencyTracker = frequencyTracker;
        loadTrackedFrequencyIds();
    }

    public static EmojiPreferences getSharedInstance(Context context) {
        EmojiPreferences preferences = tryGetPreferenceFromContext(context);
        // The context's factory takes precedence on every call; the static instance is used only
        // when no factory preference is found.
        return preferences == null ? getStaticSharedInstance(context) : preferences;
    }

    private static EmojiPreferences getStaticSharedInstance(Context context) {
        if (emojiPreferences == null) {
            // Built from the first caller's context and shared by every later caller, whatever
            // their context.
            emojiPreferences = new DefaultEmojiPreferences(context, new FrequencyTracker<>());
        }
        return emojiPreferences;
    }

    private static EmojiPreferences tryGetPreferenceFromContext(Context context) {
        EmojiFactory factory = ContextSearch.getDiContextAsOrNull(context, EmojiFactory.class);
        if (factory != null) {
            EmojiPreferences preferences = factory.createEmojiPreferences();
            if (preferences != null) {
                return preferences;
            }
        }
        return null;
    }

    private void loadTrackedFrequencyIds() {
        String frequencyList = storage.getString(KEY_FREQUENCY_LIST, null);
        // A null or empty stored list leaves the tracker untouched.
        if (!TextUtils.isEmpty(frequencyList)) {
            String[] ids = frequencyList.split(DELIMITER);
            frequencyTracker.load(ids);
        }
    }

    @Override
    public Emoji getSkinTone(Emoji emoji) {
        if (!emoji.hasSkinVariants()) {
            return emoji;
        }
        // Returns the input emoji when no tone is stored, or when the stored id is no longer among
        // its variants.
        String id = storage.getString(emoji.getId(), null);
        if (id == null) {
            return emoji;
        }
        Emoji toneVariant = emoji.getSkinVariantById(id);
        return toneVariant != null ? toneVariant : emoji;
    }

    @Override
    public void setSkinTone(Emoji emoji, Emoji tone) {
        // Reference equality: choosing the base emoji itself removes the stored tone, so
        // getSkinTone then returns the base.
        if (emoji == tone) {
            storage.delete(emoji.getId());
        } else {
            storage.putString(emoji.getId(), tone.getId());
        }
    }

    @Override
    public void reset() {
        // Clears the whole storage, skin tones included, not just the frequency list.
        storage.clearAll();
        frequencyTracker.reset();
    }

    @Override
    public void trackFrequency(Emoji emoji) {
        // track frequency
        frequencyTracker.track(emoji.getId());
        // join with delimiter
        String frequentIds = TextUtils.join(DELIMITER, frequencyTracker.getAllWithoutSort());
        // persist it
        storage.putString(KEY_FREQUENCY_LIST, frequentIds);
        // notify
        for (Subscriber subscriber : frequencySubscribers) {
            // Subscribers are notified only after the tracker is updated and the list is
            // persisted, so a subscriber that reads the frequent list sees this use.
            subscriber.onPreferenceChanged(emoji);
        }
    }

    @Override
    public List<String> getFrequentlyUsedEmojis() {
        return frequencyTracker.getSortedList();
    }

    @Override
    public void subscribeOnFrequencyTracking(Subscriber subscriber) {
        frequencySubscribers.add(subscriber);
    }

    @Override
    public void unsubscribeFromFrequencyTracking(Subscriber subscriber) {
        frequencySubscribers.remove(subscriber);
    }
}
