/*
 * View binding for a layout whose root is a FixedMarkupView with no child views referenced.
 * inflate creates the view and hands it to bind, which wraps it.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.editor.render.FixedMarkupView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;

@SuppressWarnings("all")
public final class TextContentBinding implements ViewBinding {
  @NonNull
  private final FixedMarkupView rootView;

  private TextContentBinding(@NonNull FixedMarkupView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixedMarkupView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextContentBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because @NonNull is only a hint and does not guard the call at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FixedMarkupView, or this cast throws ClassCastException.
    return new TextContentBinding((FixedMarkupView) rootView);
  }
}
