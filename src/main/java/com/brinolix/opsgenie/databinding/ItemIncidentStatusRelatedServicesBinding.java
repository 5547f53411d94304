/*
 * Provides typed fields for the item_incident_status_related_services layout: an arrow image and
 * two text views. Layouts enter through the two inflate overloads, which inflate and optionally
 * attach before delegating to bind. Callers may also call bind directly on an existing root. bind
 * checks the three children in order and constructs the binding only when each is found. If one is
 * missing, it throws an exception that names that ID.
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

public final class ItemIncidentStatusRelatedServicesBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final OGTextView textViewServiceName;

  @NonNull
  public final OGTextView textViewTeamName;

  private ItemIncidentStatusRelatedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull OGTextView textViewServiceName,
      @NonNull OGTextView textViewTeamName) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewServiceName = textViewServiceName;
    this.textViewTeamName = textViewTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentStatusRelatedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no parent exists yet. The root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentStatusRelatedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind expects. The
    // parent, when non-null, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_incident_status_related_services, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and only after inflation has returned the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentStatusRelatedServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // Because id is assigned ahead of every lookup, breaking out leaves it set to the view that
    // could not be found. For example, a root with image_view_arrow and text_view_service_name but
    // no text_view_team_name makes the third lookup break, and the message names
    // text_view_team_name.
    missingId: {
      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.text_view_service_name;
      OGTextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      id = R.id.text_view_team_name;
      OGTextView textViewTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamName == null) {
        break missingId;
      }

      // Reached once all three children are non-null. A root of another class makes this cast
      // throw ClassCastException.
      return new ItemIncidentStatusRelatedServicesBinding((ConstraintLayout) rootView,
          imageViewArrow, textViewServiceName, textViewTeamName);
    }
    // getResourceName yields the readable name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
