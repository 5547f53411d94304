/*
 * Binds a layout whose root view is itself the button: inflate fills the layout resource and bind
 * casts that root, so getRoot and the button field return the same AtlassianButton.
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

public final class LayoutProfileButtonBinding implements ViewBinding {
  @NonNull
  private final AtlassianButton rootView;

  @NonNull
  public final AtlassianButton button;

  private LayoutProfileButtonBinding(@NonNull AtlassianButton rootView,
      @NonNull AtlassianButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AtlassianButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileButtonBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the parameter when rootView is null, before
    // any cast is tried.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // No id lookup happens here; a root of another type throws ClassCastException.
    AtlassianButton button = (AtlassianButton) rootView;

    return new LayoutProfileButtonBinding((AtlassianButton) rootView, button);
  }
}
