/*
 * Wraps a layout whose root is an AtlassianButton with no children to find. bind rejects null,
 * casts the root and keeps that one instance both as the root and as buttonAddResponder. Both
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

public final class LayoutAddResponderButtonBinding implements ViewBinding {
  @NonNull
  private final AtlassianButton rootView;

  @NonNull
  public final AtlassianButton buttonAddResponder;

  private LayoutAddResponderButtonBinding(@NonNull AtlassianButton rootView,
      @NonNull AtlassianButton buttonAddResponder) {
    this.rootView = rootView;
    this.buttonAddResponder = buttonAddResponder;
  }

  @Override
  @NonNull
  public AtlassianButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddResponderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddResponderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_add_responder_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddResponderButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a binding from holding null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; getRoot() and buttonAddResponder are the
    // same object.
    AtlassianButton buttonAddResponder = (AtlassianButton) rootView;

    return new LayoutAddResponderButtonBinding((AtlassianButton) rootView, buttonAddResponder);
  }
}
