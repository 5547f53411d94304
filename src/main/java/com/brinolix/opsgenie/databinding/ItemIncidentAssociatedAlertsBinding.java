/*
 * Binds a FrameLayout-rooted row holding a single AlertView, found by id and exposed as alertView.
 * inflate builds the tree from R.layout.item_incident_associated_alerts and defers to bind, which
 * returns the holder or throws if the child is absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.view.alert.AlertView;

public final class ItemIncidentAssociatedAlertsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alertView;

  private ItemIncidentAssociatedAlertsBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView alertView) {
    this.rootView = rootView;
    this.alertView = alertView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentAssociatedAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentAssociatedAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_incident_associated_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentAssociatedAlertsBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.alert_view;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout fails
      // with ClassCastException.
      return new ItemIncidentAssociatedAlertsBinding((FrameLayout) rootView, alertView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, this message can only name alert_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
