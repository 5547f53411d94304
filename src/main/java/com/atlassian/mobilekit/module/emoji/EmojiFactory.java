package com.atlassian.mobilekit.module.emoji;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public interface EmojiFactory {

    /**
     * The local emoji provider(s) that this service needs. For Fabric, please use the bundle emoji {@code
     * DefaultEmojiFactory.createEmojiFetchers()}
     */
    List<EmojiFetcher> createFetchers();

    /**
     * The image loader for listed emojis
     */
    EmojiLoadingBridge createLoader();

    /**
     * Emoji source for view model
     */
    EmojiSource createEmojiSource();

    /**
     * Creates a view for emoji picking.
     */
    default EmojiView createView(View anchor, AdapterView.OnItemClickListener itemClickListener){
        // Goes through createLoader, so a factory that caches its loader shares it across all
        // views.
        return DefaultEmojiFactory.createView(anchor, itemClickListener, createLoader());
    }

    /**
     * Creates the access for preferences such as skintones and frequency tracked emoji.
     */
    default EmojiPreferences createEmojiPreferences(){
        // Returning null makes DefaultEmojiPreferences.getSharedInstance fall back to its
        // process-wide instance.
        return null;
    }
}
