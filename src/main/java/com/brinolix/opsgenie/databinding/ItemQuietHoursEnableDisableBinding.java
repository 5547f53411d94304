/*
 * Binds the item_quiet_hours_enable_disable layout, giving typed access to a progress bar
 * container, a switch and a text view under a ConstraintLayout root. The inflate overloads build
 * the view tree and defer to bind. bind resolves the three children in a fixed order and
 * constructs the binding only after all are found; a missing child ends in a NullPointerException
 * instead.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemQuietHoursEnableDisableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewQuietHours;

  private ItemQuietHoursEnableDisableBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressBarContainer, @NonNull OGSwitchCompat switchSetting,
      @NonNull OGTextView textViewQuietHours) {
    this.rootView = rootView;
    this.progressBarContainer = progressBarContainer;
    this.switchSetting = switchSetting;
    this.textViewQuietHours = textViewQuietHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuietHoursEnableDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuietHoursEnableDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quiet_hours_enable_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuietHoursEnableDisableBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below. The
    // checks run progress_bar_container, then switch_setting, then text_view_quiet_hours, so with
    // two views missing the message names the first.
    missingId: {
      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      OGSwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.text_view_quiet_hours;
      OGTextView textViewQuietHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuietHours == null) {
        break missingId;
      }

      return new ItemQuietHoursEnableDisableBinding((ConstraintLayout) rootView,
          progressBarContainer, switchSetting, textViewQuietHours);
    }
    // The message carries the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
