/*
 * Binds the item_postmortem_summary_owner layout, a ConstraintLayout root with two OGTextView
 * children, to typed fields. Either inflate overload ends in bind, which also accepts a view
 * inflated elsewhere. bind looks up owner first and text_view_abbreviation second, throwing on the
 * first one absent, and creates the instance only when both exist.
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

public final class ItemPostmortemSummaryOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView owner;

  @NonNull
  public final OGTextView textViewAbbreviation;

  /**
   * Only bind calls this, so both child fields are non-null in every instance.
   */
  private ItemPostmortemSummaryOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView owner, @NonNull OGTextView textViewAbbreviation) {
    this.rootView = rootView;
    this.owner = owner;
    this.textViewAbbreviation = textViewAbbreviation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemSummaryOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemSummaryOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_postmortem_summary_owner, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemSummaryOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.owner;
      OGTextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      // The same ID is used by ItemPostmortemDetailResponderUserBinding; the search is limited to
      // rootView, so each layout finds its own view.
      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        // Example: with owner found and the abbreviation missing, id is
        // R.id.text_view_abbreviation here, and the message names text_view_abbreviation.
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemPostmortemSummaryOwnerBinding((ConstraintLayout) rootView, owner,
          textViewAbbreviation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
