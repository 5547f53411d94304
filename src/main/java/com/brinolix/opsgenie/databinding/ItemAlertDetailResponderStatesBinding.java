/*
 * Gives typed access to the views of an inflated item_alert_detail_responder_states row: a
 * ConstraintLayout root plus two image views, three OGTextViews and a divider. The inflate
 * overloads create the view hierarchy and then pass it to bind, and bind can also wrap a root that
 * was inflated elsewhere. A binding object exists only after all six children have been found
 * under the root. Otherwise bind throws and reports the first missing ID.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailResponderStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root by its dot id; it is separate from imageViewIcon even though
   * both share a type.
   */
  @NonNull
  public final AppCompatImageView dot;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewOwner;

  @NonNull
  public final OGTextView textViewType;

  @NonNull
  public final View viewDivider;

  private ItemAlertDetailResponderStatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dot, @NonNull AppCompatImageView imageViewIcon,
      @NonNull OGTextView textViewDate, @NonNull OGTextView textViewOwner,
      @NonNull OGTextView textViewType, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dot = dot;
    this.imageViewIcon = imageViewIcon;
    this.textViewDate = textViewDate;
    this.textViewOwner = textViewOwner;
    this.textViewType = textViewType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDetailResponderStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that add the returned root themselves; no parent means the
    // root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDetailResponderStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, addView does it, so a
    // null parent combined with true fails at that call.
    View root = inflater.inflate(R.layout.item_alert_detail_responder_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDetailResponderStatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // The lookup order decides which ID is reported. If both text_view_type and dot are absent,
    // dot comes first, so dot is the one named.
    missingId: {
      id = R.id.dot;
      AppCompatImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_owner;
      OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      OGTextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, so no field of the binding is ever
      // null. The cast expects the layout root to be a ConstraintLayout.
      return new ItemAlertDetailResponderStatesBinding((ConstraintLayout) rootView, dot,
          imageViewIcon, textViewDate, textViewOwner, textViewType, viewDivider);
    }
    // Converts the int id into a name of the form package:id/entry, so a missing dot shows up in
    // the message as its id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
