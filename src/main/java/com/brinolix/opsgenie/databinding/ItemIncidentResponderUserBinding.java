/*
 * Gives typed access to the views of the item_incident_responder_user layout: one image view and
 * four text views. Each inflate overload ends in bind. bind can also wrap a root that was inflated
 * elsewhere. bind fetches the children by ID in a set order and constructs the binding only if
 * every one is present. A missing view ends the search and raises an exception naming that ID. The
 * resulting object keeps no state other than the final references set by the private constructor.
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

public final class ItemIncidentResponderUserBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewAware;

  @NonNull
  public final OGTextView textViewEmailRole;

  @NonNull
  public final OGTextView textViewFullName;

  private ItemIncidentResponderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull OGTextView textViewAbbreviation,
      @NonNull OGTextView textViewAware, @NonNull OGTextView textViewEmailRole,
      @NonNull OGTextView textViewFullName) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewAware = textViewAware;
    this.textViewEmailRole = textViewEmailRole;
    this.textViewFullName = textViewFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentResponderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentResponderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The inflated root
    // itself is returned, and bind needs exactly that view.
    View root = inflater.inflate(R.layout.item_incident_responder_user, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view as the layout root while still honouring
      // the caller's request to add it to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentResponderUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // Each lookup first records its ID in id, so a break leaves id pointing at the view that was
    // missing. For example, if text_view_abbreviation and the arrow exist but text_view_aware does
    // not, the third lookup breaks and the message names text_view_aware.
    missingId: {
      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_aware;
      OGTextView textViewAware = ViewBindings.findChildViewById(rootView, id);
      if (textViewAware == null) {
        break missingId;
      }

      id = R.id.text_view_email_role;
      OGTextView textViewEmailRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailRole == null) {
        break missingId;
      }

      id = R.id.text_view_full_name;
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      // Reached only when all five children were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemIncidentResponderUserBinding((ConstraintLayout) rootView, imageViewArrow,
          textViewAbbreviation, textViewAware, textViewEmailRole, textViewFullName);
    }
    // Converts the numeric ID into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
