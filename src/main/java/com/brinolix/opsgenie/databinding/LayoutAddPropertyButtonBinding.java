/*
 * Wraps a layout whose root is an AtlassianButton with no children to find. bind rejects null,
 * casts the root and stores that one instance both as the root and as buttonAddProperty. Both
 * inflate overloads end in bind.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;

public final class LayoutAddPropertyButtonBinding implements ViewBinding {
  @NonNull
  private final AtlassianButton rootView;

  @NonNull
  public final AtlassianButton buttonAddProperty;

  private LayoutAddPropertyButtonBinding(@NonNull AtlassianButton rootView,
      @NonNull AtlassianButton buttonAddProperty) {
    this.rootView = rootView;
    this.buttonAddProperty = buttonAddProperty;
  }

  @Override
  @NonNull
  public AtlassianButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPropertyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPropertyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_add_property_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPropertyButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a binding from holding null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; getRoot() and buttonAddProperty are the
    // same object.
    AtlassianButton buttonAddProperty = (AtlassianButton) rootView;

    return new LayoutAddPropertyButtonBinding((AtlassianButton) rootView, buttonAddProperty);
  }
}
