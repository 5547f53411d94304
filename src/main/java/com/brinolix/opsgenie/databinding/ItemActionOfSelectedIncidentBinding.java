/*
 * Holds the item_action_of_selected_incident layout's action text view and divider. Either inflate
 * overload creates the root and passes it to bind. bind finds both IDs in order and throws with
 * the missing ID's name if one is absent; otherwise it wraps them with the root. Unlike the
 * selected-alerts item, no separate field points at the root.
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

public final class ItemActionOfSelectedIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewAction;

  @NonNull
  public final View viewDivider;

  private ItemActionOfSelectedIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewAction, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewAction = textViewAction;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionOfSelectedIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionOfSelectedIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_of_selected_incident, parent, false);
    // Only reached with a true flag, where parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionOfSelectedIncidentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names text_view_action.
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

      // The cast to ConstraintLayout happens last, after both lookups succeed.
      return new ItemActionOfSelectedIncidentBinding((ConstraintLayout) rootView, textViewAction,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
