/*
 * Binds the quiet-hours profile item: a ConstraintLayout root with a button text view and a title
 * text view. inflate always funnels into bind. bind looks up button_quiet_hours, then
 * text_view_title, and returns a binding holding the root and both views. If either is not found,
 * it throws a NullPointerException whose message is built from that id's resource name.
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

public final class ItemMyProfileQuietHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonQuietHours;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Private, so only bind creates instances, and only with both views found.
   */
  private ItemMyProfileQuietHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonQuietHours, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonQuietHours = buttonQuietHours;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileQuietHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileQuietHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout root. The addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_profile_quiet_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileQuietHoursBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.button_quiet_hours;
      OGTextView buttonQuietHours = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuietHours == null) {
        break missingId;
      }

      // Reached only if button_quiet_hours was found. A missing title is therefore reported only
      // when the button exists.
      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemMyProfileQuietHoursBinding((ConstraintLayout) rootView, buttonQuietHours,
          textViewTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
