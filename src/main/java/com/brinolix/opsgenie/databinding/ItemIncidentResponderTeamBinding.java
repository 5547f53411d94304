/*
 * Wraps the item_incident_responder_team layout so callers get typed references to its two image
 * views and three text views instead of looking them up by ID. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind checks every child
 * in a fixed order and builds an instance only when all five are present. Otherwise it throws,
 * naming the first ID it could not find. After construction an instance holds only final view
 * references.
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

public final class ItemIncidentResponderTeamBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot. bind casts the supplied root to
   * ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final AppCompatImageView imageViewGroup;

  @NonNull
  public final OGTextView textViewAware;

  @NonNull
  public final OGTextView textViewRole;

  @NonNull
  public final OGTextView textViewTeam;

  private ItemIncidentResponderTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull AppCompatImageView imageViewGroup,
      @NonNull OGTextView textViewAware, @NonNull OGTextView textViewRole,
      @NonNull OGTextView textViewTeam) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewGroup = imageViewGroup;
    this.textViewAware = textViewAware;
    this.textViewRole = textViewRole;
    this.textViewTeam = textViewTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentResponderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentResponderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still return the inflated root rather than the parent. Attaching is done separately so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_incident_responder_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentResponderTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed.
    // For example, if image_view_arrow is found but image_view_group is not, the second assignment
    // is the last one made, and the message names image_view_group.
    missingId: {
      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.image_view_group;
      AppCompatImageView imageViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroup == null) {
        break missingId;
      }

      id = R.id.text_view_aware;
      OGTextView textViewAware = ViewBindings.findChildViewById(rootView, id);
      if (textViewAware == null) {
        break missingId;
      }

      id = R.id.text_view_role;
      OGTextView textViewRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewRole == null) {
        break missingId;
      }

      id = R.id.text_view_team;
      OGTextView textViewTeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeam == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemIncidentResponderTeamBinding((ConstraintLayout) rootView, imageViewArrow,
          imageViewGroup, textViewAware, textViewRole, textViewTeam);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
