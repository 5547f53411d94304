/*
 * Gives typed access to the item_postmortem_detail_timing layout: a ConstraintLayout root and one
 * OGTextView child. Both inflate overloads funnel into bind, and bind may also be called on a view
 * inflated elsewhere; it throws when the child is absent, so a built instance always has both
 * fields.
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

public final class ItemPostmortemDetailTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView postmortemTiming;

  /**
   * Private, so instances come only from bind once the timing view was found.
   */
  private ItemPostmortemDetailTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView postmortemTiming) {
    this.rootView = rootView;
    this.postmortemTiming = postmortemTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; its root layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the layout root rather than parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.item_postmortem_detail_timing, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailTimingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.postmortem_timing;
      // The search is scoped to rootView, so only a postmortem_timing view inside this layout
      // counts.
      OGTextView postmortemTiming = ViewBindings.findChildViewById(rootView, id);
      if (postmortemTiming == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostmortemDetailTimingBinding((ConstraintLayout) rootView, postmortemTiming);
    }
    // Only one lookup exists, so id is always R.id.postmortem_timing when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
