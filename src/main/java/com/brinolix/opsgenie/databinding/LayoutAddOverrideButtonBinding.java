/*
 * Binds the add-override button layout, a ConstraintLayout root with one required AppCompatButton
 * child. inflate builds the view tree and hands its root to bind. bind finds the button by id, or
 * throws a NullPointerException naming that id, so a built binding never holds a null button.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;

public final class LayoutAddOverrideButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddOverride;

  private LayoutAddOverrideButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddOverride) {
    this.rootView = rootView;
    this.buttonAddOverride = buttonAddOverride;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOverrideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOverrideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_override_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOverrideButtonBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // With a single lookup, the id reported on failure is always R.id.button_add_override.
    missingId: {
      id = R.id.button_add_override;
      AppCompatButton buttonAddOverride = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOverride == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAddOverrideButtonBinding((ConstraintLayout) rootView, buttonAddOverride);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
