/*
 * Acts as a Glide load target that is itself a drawable: it starts as a transparent colour
 * wrapper, and Glide's placeholder, error and final drawables are swapped in as the wrapped
 * drawable, sized to the wrapper's current bounds. Glide asks for the target size through getSize.
 * The size is reported right away if bounds are already set, otherwise when setBounds is called
 * later, so a caller must set bounds for the load to go ahead. The request and lifecycle hooks
 * only store the request or do nothing.
 */
package com.atlassian.mobilekit.module.editor.render;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class AsyncDrawable extends DrawableWrapperCompat implements Target<Drawable> {

  private SizeReadyCallback cb;
  private boolean resourceReady = false;
  private Request request;

  public AsyncDrawable() {
    super(new ColorDrawable(Color.TRANSPARENT));
  }

  public boolean isResourceReady() {
    return resourceReady;
  }

  private void applyDrawable(Drawable drawable) {
    if (drawable != null) {
      setDrawable(drawable);
      // The new drawable takes the wrapper's bounds, so it fills the area already given to this
      // wrapper rather than its own intrinsic size.
      drawable.setBounds(getBounds());
      invalidateSelf();
    }
  }

  @Override
  public void onLoadStarted(Drawable placeholderDrawable) {
    applyDrawable(placeholderDrawable);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    applyDrawable(errorDrawable);
  }

  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    applyDrawable(resource);
    if (resource instanceof Animatable) {
      ((Animatable) resource).start();
    }
    // Set only on success; placeholder and error drawables leave it false.
    resourceReady = true;
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    this.cb = cb;
    // A zero width means bounds are not set yet, so the stored callback fires later from setBounds
    // instead.
    if (getBounds().width() != 0) {
      cb.onSizeReady(getBounds().width(), getBounds().height());
    }
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    // Do nothing
  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Nothing to do here
  }

  @Override
  public void onStart() {
    // Nothing to do here
  }

  @Override
  public void onStop() {
    // Nothing to do here
  }

  @Override
  public void onDestroy() {
    // Nothing to do here
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    if (cb != null) {
      cb.onSizeReady(right - left, bottom - top);
    }
  }
}
