/*
 * Looks up an emoji by short name or id through an optional provider and returns a drawable that
 * Glide fills asynchronously. Each lookup takes the same path: query the provider, return null if
 * no provider is set or nothing matches, pick the normal or enlarged visitor for the emoji's type
 * to build the request, add a placeholder, load into a new AsyncDrawable, then set its bounds.
 * Setting bounds is the step that gives Glide the size it needs to start the load.
 * setEmojiProvider must be called before any lookup can return a drawable.
 */
package com.atlassian.mobilekit.module.editor.render.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.editor.render.AsyncDrawable;
import com.atlassian.mobilekit.module.editor.render.GlideImageGetter;
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.R;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.bumptech.glide.request.RequestOptions;

public class EmojiGetter extends GlideImageGetter {
  /**
   * Not final and may stay null; every lookup then returns null.
   */
  private EmojiProvider emojiProvider;
  private final DefaultEmojiFactory.GlideCacheVisitor emojiTypeVisitor;
  private final DefaultEmojiFactory.EnlargedGlideCacheVisitor enlargedEmojiTypeVisitor;
  private final Context context;

  public EmojiGetter(Context context, EmojiRepository emojiRepository) {
    super(context);
    this.context = context;
    this.emojiTypeVisitor = new DefaultEmojiFactory.GlideCacheVisitor(emojiRepository);
    this.enlargedEmojiTypeVisitor = new DefaultEmojiFactory.EnlargedGlideCacheVisitor(emojiRepository);
  }

  public void setEmojiProvider(EmojiProvider emojiProvider) {
    this.emojiProvider = emojiProvider;
  }

  @Override
  public Drawable getDrawable(String emojiShortName) {
    Emoji emoji = getEmojiByShortName(emojiShortName);
    return getDrawableForEmojiOrNull(emoji, false);
  }

  public Drawable getEnlargedDrawable(String emojiShortName) {
    Emoji emoji = getEmojiByShortName(emojiShortName);
    return getDrawableForEmojiOrNull(emoji, true);
  }

  public Drawable getDrawableById(String emojiId) {
    Emoji emoji = getEmojiById(emojiId);
    return getDrawableForEmojiOrNull(emoji, false);
  }

  public Drawable getEnlargedDrawableById(String emojiId) {
    Emoji emoji = getEmojiById(emojiId);
    return getDrawableForEmojiOrNull(emoji, true);
  }

  private Emoji getEmojiByShortName(String emojiShortName) {
    return emojiProvider == null
        ? null
        : emojiProvider.queryByShortName(emojiShortName);
  }

  private Emoji getEmojiById(String emojiId) {
    return emojiProvider == null
        ? null
        : emojiProvider.queryById(emojiId);
  }

  @VisibleForTesting
  Drawable getIntoDrawable(Emoji emoji, boolean enlarge) {
    // The emoji's type accepts a visitor that builds the request builder, and the pair passes the
    // emoji and context to it; only the placeholder option is applied here.
    return emoji.getType()
        .accept(enlarge ? enlargedEmojiTypeVisitor : emojiTypeVisitor, new Pair<>(emoji, context))
        .apply(
                RequestOptions
                    .placeholderOf(R.drawable.ic_placeholder_large)
        )
        .into(new AsyncDrawable());
  }

  private Drawable getDrawableForEmojiOrNull(Emoji emoji, boolean enlarge) {
    if (emoji == null) {
      return null;
    }
    return enlarge
        ? getEnlargedDrawable(emoji)
        : getDrawable(emoji);
  }

  private Drawable getDrawable(Emoji emoji) {
    Drawable drawable = getIntoDrawable(emoji, false);
    // Bounds come from the emoji's own width and height, and setting them reports this size to the
    // pending Glide request.
    drawable.setBounds(0, 0, emoji.getWidth(), emoji.getHeight());
    return drawable;
  }

  private Drawable getEnlargedDrawable(Emoji emoji) {
    Drawable drawable = getIntoDrawable(emoji, true);
    Emoji.Representation larger = emoji.getLargeRepresentation();
    int displayWidth = emoji.getWidth();
    int displayHeight = emoji.getHeight();
    // Without a large representation the normal size is kept, so a 20x20 emoji stays 20x20 and
    // only the enlarged visitor's request differs.
    if (larger != null) {
      displayWidth = larger.getWidth();
      displayHeight = larger.getHeight();
    }

    drawable.setBounds(0, 0, displayWidth, displayHeight);
    return drawable;
  }
}
