/*
 * Binds the item_timeline_filter_options layout, whose only named child is a single checkbox, to a
 * typed holder alongside its ConstraintLayout root. inflate builds the tree and calls bind, which
 * either finds the checkbox and returns the binding or throws with the checkbox's resource name.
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

public final class ItemTimelineFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxFilterOption;

  private ItemTimelineFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxFilterOption) {
    this.rootView = rootView;
    this.checkBoxFilterOption = checkBoxFilterOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated root, not the parent; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_timeline_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineFilterOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.check_box_filter_option;
      AppCompatCheckBox checkBoxFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFilterOption == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw ClassCastException, even though
      // the checkbox was found.
      return new ItemTimelineFilterOptionsBinding((ConstraintLayout) rootView,
          checkBoxFilterOption);
    }
    // Only one lookup exists, so any failure here names check_box_filter_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
