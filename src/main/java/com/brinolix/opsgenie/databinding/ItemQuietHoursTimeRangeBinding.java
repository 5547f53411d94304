/*
 * Wraps the item_quiet_hours_time_range layout, whose root is a single button. bind casts the root
 * and stores it as both rootView and buttonTimeRestriction, so getRoot and the public field return
 * the same object.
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

public final class ItemQuietHoursTimeRangeBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton buttonTimeRestriction;

  private ItemQuietHoursTimeRangeBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton buttonTimeRestriction) {
    this.rootView = rootView;
    this.buttonTimeRestriction = buttonTimeRestriction;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuietHoursTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuietHoursTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.item_quiet_hours_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuietHoursTimeRangeBinding bind(@NonNull View rootView) {
    // A cast would let null through, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the layout's root is the button itself; a different root type
    // fails with ClassCastException.
    AppCompatButton buttonTimeRestriction = (AppCompatButton) rootView;

    return new ItemQuietHoursTimeRangeBinding((AppCompatButton) rootView, buttonTimeRestriction);
  }
}
