/*
 * Wraps the item_quiet_hours_add_time_range layout, whose root is itself the button, so no child
 * search is needed. inflate builds the view and passes it to bind, which casts the root and stores
 * it as both rootView and buttonAddNewTimeRange.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;

public final class ItemQuietHoursAddTimeRangeBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton buttonAddNewTimeRange;

  private ItemQuietHoursAddTimeRangeBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton buttonAddNewTimeRange) {
    this.rootView = rootView;
    this.buttonAddNewTimeRange = buttonAddNewTimeRange;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuietHoursAddTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuietHoursAddTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiet_hours_add_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuietHoursAddTimeRangeBinding bind(@NonNull View rootView) {
    // A cast lets null through, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same object, and a root that is not an AppCompatButton throws
    // ClassCastException here.
    AppCompatButton buttonAddNewTimeRange = (AppCompatButton) rootView;

    return new ItemQuietHoursAddTimeRangeBinding((AppCompatButton) rootView,
        buttonAddNewTimeRange);
  }
}
