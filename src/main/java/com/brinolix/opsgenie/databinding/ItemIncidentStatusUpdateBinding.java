/*
 * Exposes the item_incident_status_update layout as three typed text views plus a divider held as
 * a plain View. The inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind can also wrap a root supplied from elsewhere. bind looks up all four
 * children in a fixed order, constructs the object only if every lookup succeeds, and otherwise
 * throws with the name of the first missing ID.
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

public final class ItemIncidentStatusUpdateBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is cast to ConstraintLayout inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewMessage;

  /**
   * Typed only as View, so any view class carrying the view_divider ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemIncidentStatusUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewDate, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewMessage, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewMessage = textViewMessage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root, and parent contributes only
    // layout params. The root is added to parent below if requested.
    View root = inflater.inflate(R.layout.item_incident_status_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentStatusUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // id always records the lookup in progress, so after a break it identifies the absent view.
    // For example, if the three text views exist but view_divider does not, the fourth lookup
    // breaks and the message names view_divider.
    missingId: {
      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      OGTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when all four children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemIncidentStatusUpdateBinding((ConstraintLayout) rootView, textViewDate,
          textViewDescription, textViewMessage, viewDivider);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
