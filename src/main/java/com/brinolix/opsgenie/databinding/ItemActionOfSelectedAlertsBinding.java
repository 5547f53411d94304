/*
 * Exposes the item_action_of_selected_alerts layout's root, an action text view and a divider.
 * itemLayout is the root view itself rather than a looked-up child, so itemLayout and getRoot
 * return the same object. inflate delegates to bind, which casts the root, then finds the two
 * child IDs and throws naming the first one missing.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemActionOfSelectedAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, so changes through either field affect the one object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final OGTextView textViewAction;

  @NonNull
  public final View viewDivider;

  private ItemActionOfSelectedAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull OGTextView textViewAction,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textViewAction = textViewAction;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionOfSelectedAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionOfSelectedAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_of_selected_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionOfSelectedAlertsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked. No ID is assigned for it, since the root is
      // never searched for.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_action;
      OGTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already held in itemLayout.
      return new ItemActionOfSelectedAlertsBinding((ConstraintLayout) rootView, itemLayout,
          textViewAction, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
