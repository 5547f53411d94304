/*
 * Shows a list of emoji suggestions in a popup anchored to a view, built through Builder.
 * displayEmojis fills the adapter and shows the popup, or dismisses it on an empty or null list.
 * Picking an item dismisses the popup, forwards the click to the caller's listener and records the
 * chosen emoji's frequency in EmojiPreferences.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MaxSizeListPopUpWindow;

import java.util.Collections;
import java.util.List;

public class PopupEmojiView implements EmojiView {

    private final ListPopupWindow popupView;
    private final EmojiAdapter adapter;
    private final View anchor;
    private final OnSelectedListener clickListener;
    private final EmojiPreferences emojiPreferences;

    private PopupEmojiView(Builder builder) {
        this.popupView = builder.popup;
        this.adapter = builder.adapter;
        this.anchor = builder.anchor;

        // One wrapper serves as both the item-click and the dismiss listener, adding frequency
        // tracking around the caller's optional listener.
        clickListener = new OnSelectedListener(builder.listener);
        popupView.setOnItemClickListener(clickListener);
        popupView.setOnDismissListener(clickListener);
        popupView.setAnchorView(anchor);
        popupView.setAdapter(adapter);
        this.emojiPreferences = builder.emojiPreferences;
    }

    Context getContext() {
        return anchor.getContext();
    }
    @Override
    public void displayEmojis(List<Emoji> emojis) {
        // Showing or dismissing is skipped when the popup is already in that state, so repeated
        // calls with items only refresh the adapter.
        if (emojis == null || emojis.isEmpty()) {
            if (popupView.isShowing()) {
                doDismissPopup();
            }
        } else {
            adapter.setItems(emojis);
            if (!popupView.isShowing()) {
                doShowPopup();
            }
        }
    }

    private void doDismissPopup() {
        popupView.dismiss();
    }

    private void doShowPopup() {
        popupView.show();
        clickListener.startTime = System.currentTimeMillis();
    }

    @Override
    public void hideEmojis() {
        // Goes through the empty-list branch, so it dismisses only if the popup is showing.
        displayEmojis(Collections.emptyList());
    }

    @Override
    public void showError(Throwable t) {
        // Shows the popup with whatever items the adapter already holds; the throwable itself is
        // not used.
        if (!popupView.isShowing()) {
            popupView.show();
        }
    }

    public ListPopupWindow getPopup() {
        return popupView;
    }

    private class OnSelectedListener implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

        private long startTime;
        private final AdapterView.OnItemClickListener wrapped;

        private OnSelectedListener(AdapterView.OnItemClickListener listener) {
            this.wrapped = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            doDismissPopup();
            if (wrapped != null) {
                wrapped.onItemClick(parent, view, position, id);
            }
            // Runs after the dismiss and the caller's listener, and tracks the parent emoji that
            // the adapter returns for the clicked position.
            emojiPreferences.trackFrequency(adapter.getParentEmoji(position));
        }

        @Override
        public void onDismiss() {
        }
    }

    public static class Builder {

        private final View anchor;
        private ListPopupWindow popup;
        private EmojiAdapter adapter;
        private AdapterView.OnItemClickListener listener;
        private EmojiPreferences emojiPreferences;

        /**
         * Defaults to a MaxSizeListPopUpWindow and the shared preferences for the anchor's
         * context. No adapter is set by default, yet displayEmojis and item clicks use it, so
         * withAdapter is expected before create.
         */
        public Builder(View anchor) {
            this.anchor = anchor;
            Context ctx = anchor.getContext();
            this.popup = new MaxSizeListPopUpWindow(ctx);
            emojiPreferences = DefaultEmojiPreferences.getSharedInstance(ctx);
        }

        public Builder withPopup(ListPopupWindow popup) {
            this.popup = popup;
            return this;
        }

        public Builder withItemClickListener(AdapterView.OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdapter(EmojiAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        @VisibleForTesting
        Builder withEmojiPreferences(EmojiPreferences emojiPreferences) {
            this.emojiPreferences = emojiPreferences;
            return this;
        }

        public PopupEmojiView create() {
            return new PopupEmojiView(this);
        }
    }

}
