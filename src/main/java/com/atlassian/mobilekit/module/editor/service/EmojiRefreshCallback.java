/*
 * Adapts the refresh callback to an emoji view model, passing each id or short name on to the
 * model's refresh method unchanged.
 */
package com.atlassian.mobilekit.module.editor.service;

import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

public class EmojiRefreshCallback implements RefreshCallback<String> {

    private final EmojiViewModel emojiViewModel;

    public EmojiRefreshCallback(EmojiViewModel emojiViewModel) {
        this.emojiViewModel = emojiViewModel;
    }

    @Override
    public void refresh(String idOrShortName) {
        emojiViewModel.refreshEmojiByIdOrShortName(idOrShortName);
    }
}
