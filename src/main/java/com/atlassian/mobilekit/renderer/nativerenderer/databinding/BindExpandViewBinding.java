/*
 * View binding for a layout whose root is an ExpandView and which references no child views. The
 * inflate overloads create the view, and bind wraps an existing one.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.renderer.nativerenderer.ExpandView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;

@SuppressWarnings("all")
public final class BindExpandViewBinding implements ViewBinding {
  @NonNull
  private final ExpandView rootView;

  private BindExpandViewBinding(@NonNull ExpandView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandView getRoot() {
    return rootView;
  }

  @NonNull
  public static BindExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView attaches the view only once; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bind_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindExpandViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into an immediate,
    // named error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be an ExpandView, or this cast throws ClassCastException.
    return new BindExpandViewBinding((ExpandView) rootView);
  }
}
