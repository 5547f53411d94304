/*
 * Shows a grid of emojis and turns taps into preference updates, callbacks and analytics.
 * onBindViewHolder picks the emoji to draw, loads it into the icon and binds the holder; the
 * holder forwards clicks and long clicks to the ListenerDispatcher it received when created. A
 * long click on an emoji with skin variants opens a popup holding a second EmojiPageAdapter over
 * the variants, whose dispatcher saves the chosen tone, redraws the parent row and closes the
 * popup.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiPreferences;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageAdapter extends RecyclerView.Adapter<EmojiPageAdapter.Holder> {

  /**
   * setEmojis swaps in the caller's list by reference, so later changes to that list appear after
   * the next notify.
   */
  private List<Emoji> emojis = new ArrayList<>();
  private @Nullable EmojiPickerView.OnEmojiClickListener onEmojiClickListener;
  private final EmojiLoadingBridge emojiLoader;
  /**
   * Handed to each holder at creation; replacing it does not reach holders that already exist.
   */
  private ListenerDispatcher internalDispatcher;
  /**
   * True for the main grid; the popup sets it false so variants are drawn as given and show no
   * dropdown.
   */
  private boolean showDropdownIndicator = true;
  private final EmojiPreferences emojiPreferences;

  private int itemLayout = R.layout.emoji_picker_item;
  private final EmojiAnalyticsTracker analyticsTracker;

  private EmojiPageAdapter(EmojiLoadingBridge emojiLoader,
                           EmojiPreferences emojiPreferences,
                           final EmojiAnalyticsTracker emojiAnalyticsTracker) {
    this.emojiLoader = emojiLoader;
    this.internalDispatcher = new ListenerDispatcher();
    this.emojiPreferences = emojiPreferences;
    this.analyticsTracker = emojiAnalyticsTracker;
  }

  public EmojiPageAdapter(
          EmojiLoadingBridge emojiLoader,
          Context context,
          final EmojiAnalyticsTracker emojiAnalyticsTracker
  ) {
    this(emojiLoader, DefaultEmojiPreferences.getSharedInstance(context), emojiAnalyticsTracker);
  }

  public EmojiPageAdapter(
          EmojiLoadingBridge emojiLoader,
          EmojiPreferences emojiPreferences
  ) {
    // No tracker: every analytics call in the dispatcher is skipped when it is null.
    this(emojiLoader, emojiPreferences, null);
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(itemLayout, parent, false);
    return new Holder(view, internalDispatcher, emojiPreferences);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    final Emoji parentEmoji = emojis.get(position);
    // With the indicator on, the emoji drawn is whatever getSkinTone returns for the parent; the
    // parent still goes to bind so clicks can refer to it.
    final Emoji displayEmoji = showDropdownIndicator
        ? emojiPreferences.getSkinTone(parentEmoji)
        : parentEmoji;

    emojiLoader.loadEmojiInto(displayEmoji, holder.icon);
    holder.bind(parentEmoji, displayEmoji, parentEmoji.hasSkinVariants() && showDropdownIndicator);
  }

  @Override
  public int getItemCount() {
    return emojis.size();
  }

  @Override
  public void onViewRecycled(@NonNull Holder holder) {
    // Lets the loader release the icon before the holder is reused for another row.
    emojiLoader.clearEmojiFrom(holder.icon);
  }

  public void   setEmojis(List<Emoji> emojis) {
    this.emojis = emojis;
    notifyDataSetChanged();
  }

  public void setOnEmojiClickListener(@Nullable EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
    this.onEmojiClickListener = onEmojiClickListener;
    // Existing holders keep their old dispatcher, but each dispatcher reads onEmojiClickListener
    // from this adapter at click time, so they still call the new listener.
    this.internalDispatcher = new ListenerDispatcher();
  }

  @Nullable
  public EmojiPickerView.OnEmojiClickListener getOnEmojiClickListener() {
    return onEmojiClickListener;
  }

  class ListenerDispatcher {

    void dispatchClick(View view, int position, Emoji item, Emoji parentEmoji) {
      // Frequency is counted on the parent, so picking any skin tone counts toward the base emoji.
      emojiPreferences.trackFrequency(parentEmoji);
      if (onEmojiClickListener != null) {
        onEmojiClickListener.onEmojiClick(item);
      }
      if (analyticsTracker != null) {
        analyticsTracker.trackEmojiClickInPicker(item, parentEmoji);
      }
    }

    boolean dispatchLongClick(
            View view,
            final int parentPosition,
            final Emoji item,
            final Emoji parentEmoji
    ) {
      // Returning false leaves the long click unconsumed and opens no popup.
      if (!parentEmoji.hasSkinVariants()) return false;
      if (analyticsTracker != null) {
        analyticsTracker.trackSkinToneSelectorOpen(item, parentEmoji);
      }

      final RecyclerPopupWindow poppy = new RecyclerPopupWindow(view.getContext());
      poppy.setOnTouchOutsideDismissListener(() -> {
        if (analyticsTracker != null) {
          analyticsTracker.trackSkinToneSelectorCancel();
        }
      });
      // This constructor takes the shared default preferences for the context, not this adapter's
      // emojiPreferences.
      EmojiPageAdapter popupAdapter = new EmojiPageAdapter(emojiLoader, view.getContext(), analyticsTracker);

      // Both fields must be set before setEmojis and show, since onCreateViewHolder and
      // onBindViewHolder read them.
      popupAdapter.itemLayout = R.layout.emoji_icon;
      popupAdapter.showDropdownIndicator = false;
      // The anonymous dispatcher's enclosing instance is this grid adapter, not popupAdapter, so
      // super.dispatchClick, emojiPreferences and notifyItemChanged all act on the grid that
      // opened the popup.
      popupAdapter.internalDispatcher = new ListenerDispatcher() {
        @Override
        void dispatchClick(View view, int position, Emoji item, Emoji parentIgnore) {
          poppy.dismiss();
          // The long-pressed row's parentEmoji replaces the popup's own parent argument, which is
          // the variant itself, so frequency and callbacks refer to the base emoji.
          super.dispatchClick(view, position, item, parentEmoji);
          emojiPreferences.setSkinTone(parentEmoji, item);
          // Redraws the parent row, whose onBindViewHolder asks getSkinTone again after the tone
          // was stored.
          notifyItemChanged(parentPosition);
          if (analyticsTracker != null) {
            analyticsTracker.trackEmojiClickInSkinToneSelector(item, parentEmoji);
          }
        }

        @Override
        boolean dispatchLongClick(View view, int position, Emoji item, Emoji parentIgnore) {
          // A long press on a variant does nothing, so popups never nest.
          return false;
        }
      };
      popupAdapter.setEmojis(parentEmoji.getSkinVariants());

      poppy.setAdapter(popupAdapter);

      poppy.show(view);
      // true consumes the long click.
      return true;
    }
  }

  public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener,
      View.OnLongClickListener {

    ImageView icon;
    ImageView dropdownIndicator;
    private Emoji displayEmoji;
    private Emoji parentEmoji;
    private final EmojiPreferences emojiPreferences;
    private final ListenerDispatcher dispatcher;


    Holder(@NonNull View itemView, ListenerDispatcher dispatcher, EmojiPreferences emojiPreferences) {
      super(itemView);
      itemView.setOnClickListener(this);
      itemView.setOnLongClickListener(this);
      icon = itemView.findViewById(R.id.icon);
      dropdownIndicator = itemView.findViewById(R.id.dropdown);
      this.dispatcher = dispatcher;
      this.emojiPreferences = emojiPreferences;
    }

    public Emoji getEmoji() {
      return displayEmoji;
    }

    public Context getContext() {
      return itemView.getContext();
    }

    private String getEmojiId() {
      return this.displayEmoji.getId();
    }

    private String getEmojiCategory() {
      return this.displayEmoji.getCategory().getLabel();
    }

    @Override
    public void onClick(View v) {
      dispatcher.dispatchClick(v, getAdapterPosition(), displayEmoji, this.parentEmoji);
    }

    @Override
    public boolean onLongClick(View v) {
      return dispatcher.dispatchLongClick(v, getAdapterPosition(), displayEmoji, this.parentEmoji);
    }

    /**
     * defaultEmoji is the drawn emoji and becomes what clicks report; parentEmoji is kept for
     * frequency tracking and the skin-tone popup.
     */
    public void bind(Emoji parentEmoji, Emoji defaultEmoji, boolean hasSkinTones) {
      this.parentEmoji = parentEmoji;
      this.displayEmoji = defaultEmoji;
      dropdownIndicator.setVisibility(hasSkinTones ? View.VISIBLE : View.GONE);
      if (hasSkinTones) {
        // long press opens the skin tone selector, so no tooltip here
        TooltipCompat.setTooltipText(itemView, null);
        itemView.setOnLongClickListener(this);
      } else {
        // Rows without skin tones show the short name as a tooltip instead.
        TooltipCompat.setTooltipText(itemView, defaultEmoji.getShortName());
      }
    }
  }
}
