/*
 * Draws its drawable centred vertically in the line box rather than in ImageSpan's default
 * position.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred between the top and bottom of its line.
 */
public class VerticallyAlignedImageSpan extends ImageSpan {

  public VerticallyAlignedImageSpan(Drawable drawable, String source) {
    super(drawable, source);
  }

  protected Drawable getCachedDrawable() {
    return getDrawable();
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable drawable = getCachedDrawable();
    canvas.save();
    // The offset is half the free space. With top 0, bottom 40 and a drawable 20 tall, drawing
    // starts at 10. save and restore undo this translation for later drawing.
    canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
    drawable.draw(canvas);
    canvas.restore();
  }
}
