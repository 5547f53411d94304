/*
 * Wraps the views of the item_override_rotation layout so callers reach a checkbox, two text views
 * and a divider as typed fields instead of repeated lookups. Either inflate overload produces the
 * layout and passes its root to bind, which also works on a root view the caller already has. bind
 * looks up each required child in a fixed order, and the first one that is absent ends the lookup
 * with an exception naming its resource id, so a returned binding always has every field set.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemOverrideRotationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox rotationCheckbox;

  @NonNull
  public final OGTextView textViewMembers;

  @NonNull
  public final OGTextView textViewRotation;

  @NonNull
  public final View viewDivider;

  private ItemOverrideRotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox rotationCheckbox, @NonNull OGTextView textViewMembers,
      @NonNull OGTextView textViewRotation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rotationCheckbox = rotationCheckbox;
    this.textViewMembers = textViewMembers;
    this.textViewRotation = textViewRotation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverrideRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverrideRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching happens below, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_override_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverrideRotationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rotation_checkbox;
      AppCompatCheckBox rotationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rotationCheckbox == null) {
        break missingId;
      }

      id = R.id.text_view_members;
      OGTextView textViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (textViewMembers == null) {
        break missingId;
      }

      id = R.id.text_view_rotation;
      OGTextView textViewRotation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRotation == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemOverrideRotationBinding((ConstraintLayout) rootView, rotationCheckbox,
          textViewMembers, textViewRotation, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
