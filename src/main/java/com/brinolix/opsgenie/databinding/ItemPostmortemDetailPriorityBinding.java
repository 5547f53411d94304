/*
 * Holds typed references to the views of the item_postmortem_detail_priority layout: its
 * ConstraintLayout root and two OGTextView children. Both inflate overloads end in bind, which
 * callers can also use on a view inflated elsewhere. bind resolves each child by ID and only then
 * calls the private constructor, so an instance never exists with a field unset.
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

public final class ItemPostmortemDetailPriorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView priorityDescription;

  @NonNull
  public final OGTextView priorityLabel;

  /**
   * Private, so bind is the only way an instance is made, and it reaches this call only after both
   * lookups returned non-null views.
   */
  private ItemPostmortemDetailPriorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView priorityDescription, @NonNull OGTextView priorityLabel) {
    this.rootView = rootView;
    this.priorityDescription = priorityDescription;
    this.priorityLabel = priorityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_postmortem_detail_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailPriorityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.priority_description;
      OGTextView priorityDescription = ViewBindings.findChildViewById(rootView, id);
      if (priorityDescription == null) {
        break missingId;
      }

      id = R.id.priority_label;
      OGTextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      // Example: if priority_description is found but priority_label is not, id still holds
      // R.id.priority_label when control leaves the block, so the message names priority_label.
      if (priorityLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout, even when both
      // children were found.
      return new ItemPostmortemDetailPriorityBinding((ConstraintLayout) rootView, priorityDescription,
          priorityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
