/*
 * Binds a ConstraintLayout-rooted row whose one required child is an IncidentView, exposed as
 * incidentView, with the root available from getRoot. Both inflate overloads end in bind, so its
 * checks apply to freshly inflated views and existing views alike.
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
import com.brinolix.opsgenie.ui.common.view.incident.IncidentView;

public final class ItemIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncidentView incidentView;

  private ItemIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncidentView incidentView) {
    this.rootView = rootView;
    this.incidentView = incidentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row comes back detached, and its root layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.incident_view;
      IncidentView incidentView = ViewBindings.findChildViewById(rootView, id);
      if (incidentView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, and any other type fails this cast after the
      // id check has already passed.
      return new ItemIncidentBinding((ConstraintLayout) rootView, incidentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
