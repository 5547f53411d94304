/*
 * Wraps a layout whose root is itself an AtlassianButton, so there are no child views to look up.
 * Both inflate overloads end in bind, which checks for null, casts the root and stores that one
 * object in both the private root field and buttonAdd.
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

public final class LayoutAddForwardingButtonBinding implements ViewBinding {
  @NonNull
  private final AtlassianButton rootView;

  @NonNull
  public final AtlassianButton buttonAdd;

  private LayoutAddForwardingButtonBinding(@NonNull AtlassianButton rootView,
      @NonNull AtlassianButton buttonAdd) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public AtlassianButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddForwardingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddForwardingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_forwarding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddForwardingButtonBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, which would otherwise produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; buttonAdd and getRoot() return the same
    // instance.
    AtlassianButton buttonAdd = (AtlassianButton) rootView;

    return new LayoutAddForwardingButtonBinding((AtlassianButton) rootView, buttonAdd);
  }
}
