/*
 * Binds the item_postmortem_detail_responder_team layout to three typed child fields, two
 * OGTextView and one AppCompatImageView, under a ConstraintLayout root. Whichever inflate overload
 * a caller uses, control passes to bind, which can also be called directly on an existing view.
 * bind checks the children in the order name, role, icon and builds the object only when all three
 * are found.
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

public final class ItemPostmortemDetailResponderTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView responderTeamName;

  @NonNull
  public final OGTextView responderTeamRole;

  @NonNull
  public final AppCompatImageView teamIcon;

  /**
   * Receives views that bind has already checked for null; no other code path reaches this
   * constructor.
   */
  private ItemPostmortemDetailResponderTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView responderTeamName, @NonNull OGTextView responderTeamRole,
      @NonNull AppCompatImageView teamIcon) {
    this.rootView = rootView;
    this.responderTeamName = responderTeamName;
    this.responderTeamRole = responderTeamRole;
    this.teamIcon = teamIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailResponderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent yet; same as the three-argument form with a null parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailResponderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the inflated root; with
    // true, LayoutInflater would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.item_postmortem_detail_responder_team, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailResponderTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.responder_team_name;
      OGTextView responderTeamName = ViewBindings.findChildViewById(rootView, id);
      if (responderTeamName == null) {
        break missingId;
      }

      id = R.id.responder_team_role;
      OGTextView responderTeamRole = ViewBindings.findChildViewById(rootView, id);
      if (responderTeamRole == null) {
        break missingId;
      }

      id = R.id.team_icon;
      // The icon is checked last: if name and role exist but the icon is missing, id is
      // R.id.team_icon and the error names team_icon.
      AppCompatImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemPostmortemDetailResponderTeamBinding((ConstraintLayout) rootView,
          responderTeamName, responderTeamRole, teamIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
