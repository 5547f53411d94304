/*
 * Wraps the item_alert_view layout, whose FrameLayout root contains an AlertView. Inflation goes
 * through bind, which resolves the one child by id and takes the root itself as topContainer.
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

public final class ItemAlertViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alertView;

  /**
   * The same object as rootView, exposed as a public field; the root has no separate lookup.
   */
  @NonNull
  public final FrameLayout topContainer;

  private ItemAlertViewBinding(@NonNull FrameLayout rootView, @NonNull AlertView alertView,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Only alert_view can be missing here, so it is the only ID the exception below can name.
    missingId: {
      id = R.id.alert_view;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because a child-view search runs over
      // descendants and would not return the root. Both casts require the root to be a
      // FrameLayout.
      FrameLayout topContainer = (FrameLayout) rootView;

      return new ItemAlertViewBinding((FrameLayout) rootView, alertView, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
