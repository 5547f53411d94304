/*
 * View binding for a layout whose root is a MaxHeightLinearLayout and which references no child
 * views. Both inflate overloads end in bind, which only wraps the root.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.renderer.nativerenderer.R;
import com.atlassian.mobilekit.renderer.widgets.MaxHeightLinearLayout;

@SuppressWarnings("all")
public final class CompositeContentBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  private CompositeContentBinding(@NonNull MaxHeightLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when asked, so it is attached once
    // at most; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.composite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeContentBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check reports it by name right away.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MaxHeightLinearLayout, otherwise this cast throws ClassCastException.
    return new CompositeContentBinding((MaxHeightLinearLayout) rootView);
  }
}
