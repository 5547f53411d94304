package com.atlassian.mobilekit.module.editor.render.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.renderer.core.CallbackSpan;

/**
 * Emoji image span scaled to the line's text height. Its text must stay equal to the source
 * string.
 */
public class EmojiSpan extends VerticallyAlignedImageSpan implements NonEditableSpan, CallbackSpan, WeightSpan {

  private final String id;
  private final String source;
  private final String fallback;
  private final String shortName;

  public EmojiSpan(Drawable drawable, String source, @Nullable String id, String fallback, String shortName) {
    super(drawable, source);
    this.id = id;
    this.source = source;
    this.fallback = fallback;
    this.shortName = shortName;
  }

  @Override
  public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Rect rect = getScaledBounds(p);
    return rect.width();
  }

  private Rect getScaledBounds(Paint p) {
    Drawable drawable = getCachedDrawable();
    Rect rect = drawable.getBounds();

    // Target height is the font's ascent-to-descent extent. For example, ascent -40 and descent 10
    // give 50.
    float height = p.getFontMetrics().descent - p.getFontMetrics().ascent;

    // If the drawable is disproportionate, make sure we honour that
    float aspectDiff = rect.height() / height;
    // Width shrinks by the same factor as the height. For example, bounds of 72x36 with a text
    // height of 18 give a factor of 2 and a width of 36.
    float width = rect.width() / aspectDiff;

    return new Rect(0, 0, (int) width, (int) height);
  }

  @Override
  public boolean hasBeenEdited(CharSequence text) {
    // Any change to the span's text, even whitespace, counts as an edit.
    return !source.equals(text.toString());
  }

  @Override
  public Drawable.Callback getCallback() {
    return getCachedDrawable().getCallback();
  }

  @Override
  public void setCallback(Drawable.Callback callback) {
    getCachedDrawable().setCallback(callback);
  }

  public String getId() {
    return id;
  }

  public String getFallback() {
    return fallback;
  }

  public String getShortName() {
    return shortName;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {

    Drawable drawable = getCachedDrawable();
    Rect initialRect = drawable.getBounds();
    // In order to reuse our scaling method, we increase the height to include default font padding,
    // and shift the top to line up both edges of the non-text content.
    Rect newRect = getScaledBounds(paint);

    try {
      // save/restore in try/finally keeps the translate and scale from leaking into later drawing,
      // even if draw throws.
      canvas.save();
      // Puts the top of the image on the font's ascent above baseline y.
      float top_px = y + paint.getFontMetrics().ascent;

      canvas.translate(x, top_px);

      // The scale is the target height over the drawable's own height. For example, 50 / 100 draws
      // at half size.
      float scale = ((newRect.height()) + 0f);

      // If an image is not loaded in the cache yet, it can have an empty size and we will get a divide zero exception,
      // this check bypass that problem, and useful with images that didn't got loaded yet.
      int height = initialRect.height() == 0 ? 1 : initialRect.height();

      scale /= height;
      canvas.scale(scale, scale);

      drawable.draw(canvas);
    } finally {
      canvas.restore();
    }
  }

  @Override
  public int getWeight() {
    return 2;
  }
}
