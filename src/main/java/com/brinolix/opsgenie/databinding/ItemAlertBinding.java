/*
 * Pairs the item_alert layout's AlertView with its checkbox in an immutable holder. inflate
 * produces the root and forwards it to bind. bind resolves the alert view first and then the
 * checkbox, returning the holder only when both exist and otherwise throwing a
 * NullPointerException naming the missing ID.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.view.alert.AlertView;

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alertView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private ItemAlertBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alertView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when attachToParent is true; the root is added to parent
    // in a separate step after inflation.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.alert_view;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.check_box;
      // A check_box view of another type fails the assignment with ClassCastException rather than
      // being reported as a missing ID.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemAlertBinding((ConstraintLayout) rootView, alertView, checkBox);
    }
    // id identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
