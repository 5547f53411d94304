/*
 * Wraps the item_quiet_hours_time_range_header layout, whose root is a lone text view, so the
 * binding holds nothing but that root. inflate creates the view and hands it to bind, which checks
 * for null and casts it.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemQuietHoursTimeRangeHeaderBinding implements ViewBinding {
  @NonNull
  private final OGTextView rootView;

  /**
   * getRoot is the only way to reach the text view, as there are no child fields.
   */
  private ItemQuietHoursTimeRangeHeaderBinding(@NonNull OGTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OGTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuietHoursTimeRangeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuietHoursTimeRangeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiet_hours_time_range_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuietHoursTimeRangeHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an OGTextView.
    return new ItemQuietHoursTimeRangeHeaderBinding((OGTextView) rootView);
  }
}
