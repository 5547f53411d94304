/*
 * Binds the item_postmortem_detail_incident layout: an incident label text view, a nested
 * ConstraintLayout and a title text view. inflate produces the layout and hands its root to bind,
 * which checks the three children in a fixed order and stops at the first that is absent, throwing
 * a NullPointerException that names its id. Only when all are present is the binding built, with
 * the root cast to ConstraintLayout.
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

public final class ItemPostmortemDetailIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView incidentLabel;

  /**
   * A container view, not a text view; the view under incident_title_label must be a
   * ConstraintLayout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout incidentTitleLabel;

  @NonNull
  public final OGTextView title;

  private ItemPostmortemDetailIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView incidentLabel, @NonNull ConstraintLayout incidentTitleLabel,
      @NonNull OGTextView title) {
    this.rootView = rootView;
    this.incidentLabel = incidentLabel;
    this.incidentTitleLabel = incidentTitleLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; the addView
    // below attaches and throws if the flag is true while parent is null.
    View root = inflater.inflate(R.layout.item_postmortem_detail_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailIncidentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.incident_label;
      OGTextView incidentLabel = ViewBindings.findChildViewById(rootView, id);
      if (incidentLabel == null) {
        break missingId;
      }

      id = R.id.incident_title_label;
      ConstraintLayout incidentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (incidentTitleLabel == null) {
        break missingId;
      }

      id = R.id.title;
      OGTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPostmortemDetailIncidentBinding((ConstraintLayout) rootView, incidentLabel,
          incidentTitleLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
