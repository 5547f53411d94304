/*
 * Wraps a view inflated from item_postmortem_detail_responder_user and exposes its three
 * OGTextView children as fields beside the ConstraintLayout root. The inflate overloads create the
 * view and hand it to bind. bind looks up name, role and abbreviation in that order, throws on the
 * first one absent, and otherwise passes all of them to the private constructor.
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

public final class ItemPostmortemDetailResponderUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView responderUserName;

  @NonNull
  public final OGTextView responderUserRole;

  @NonNull
  public final OGTextView textViewAbbreviation;

  /**
   * Only bind calls this, so each field is known to be non-null once an instance exists.
   */
  private ItemPostmortemDetailResponderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView responderUserName, @NonNull OGTextView responderUserRole,
      @NonNull OGTextView textViewAbbreviation) {
    this.rootView = rootView;
    this.responderUserName = responderUserName;
    this.responderUserRole = responderUserRole;
    this.textViewAbbreviation = textViewAbbreviation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailResponderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without a parent for layout parameters; the caller adds it to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailResponderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_postmortem_detail_responder_user, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailResponderUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.responder_user_name;
      OGTextView responderUserName = ViewBindings.findChildViewById(rootView, id);
      if (responderUserName == null) {
        break missingId;
      }

      id = R.id.responder_user_role;
      OGTextView responderUserRole = ViewBindings.findChildViewById(rootView, id);
      if (responderUserRole == null) {
        break missingId;
      }

      // The ID text_view_abbreviation is also used by ItemPostmortemSummaryOwnerBinding; the
      // lookup only searches under rootView, so the two layouts do not clash.
      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostmortemDetailResponderUserBinding((ConstraintLayout) rootView,
          responderUserName, responderUserRole, textViewAbbreviation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only the abbreviation missing, id holds R.id.text_view_abbreviation here, so the
    // message ends with that entry name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
