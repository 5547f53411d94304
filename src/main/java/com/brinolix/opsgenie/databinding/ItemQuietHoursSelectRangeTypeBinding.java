/*
 * Binds the item_quiet_hours_select_range_type layout, exposing its range type and title text
 * views as fields. inflate creates the view and passes it to bind, which looks up
 * text_view_range_type and then text_view_title under the root. The binding is built only when
 * both exist.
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

public final class ItemQuietHoursSelectRangeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewRangeType;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemQuietHoursSelectRangeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewRangeType, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewRangeType = textViewRangeType;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuietHoursSelectRangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller is responsible for adding the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuietHoursSelectRangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.item_quiet_hours_select_range_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuietHoursSelectRangeTypeBinding bind(@NonNull View rootView) {
    int id;
    // If the range type view is missing, the title lookup never runs and id still holds
    // text_view_range_type for the message.
    missingId: {
      id = R.id.text_view_range_type;
      OGTextView textViewRangeType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRangeType == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast, so this layout must have a ConstraintLayout at its top.
      return new ItemQuietHoursSelectRangeTypeBinding((ConstraintLayout) rootView,
          textViewRangeType, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
