/*
 * Binds the select-date-and-time dialog layout. Under a ConstraintLayout root it looks up two
 * nested ConstraintLayout containers, five OGTextView fields (date, date label, description, time,
 * time label) and two plain line views, and keeps each in a public final field. inflate produces
 * the tree and passes it to bind. bind checks the nine ids one after another and throws on the
 * first absent one, so a constructed binding always holds all nine views.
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

public final class DialogSelectDateAndTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, distinct from the root object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dateContainer;

  /**
   * Non-null for the binding's lifetime, because bind refuses to build a binding without it.
   */
  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewDateLabel;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTime;

  @NonNull
  public final OGTextView textViewTimeLabel;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final View viewLineDate;

  @NonNull
  public final View viewLineTime;

  private DialogSelectDateAndTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateContainer, @NonNull OGTextView textViewDate,
      @NonNull OGTextView textViewDateLabel, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTime, @NonNull OGTextView textViewTimeLabel,
      @NonNull ConstraintLayout timeContainer, @NonNull View viewLineDate,
      @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.textViewDate = textViewDate;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
    this.textViewTimeLabel = textViewTimeLabel;
    this.timeContainer = timeContainer;
    this.viewLineDate = viewLineDate;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means inflation never attaches; parent only provides LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.dialog_select_date_and_time, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateAndTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      // The search reaches views nested inside dateContainer too, since each child of the root is
      // searched through its own subtree.
      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_date_label;
      OGTextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      OGTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_time_label;
      OGTextView textViewTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLabel == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.view_line_date;
      View viewLineDate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDate == null) {
        break missingId;
      }

      // This is the last check: if only view_line_time were missing, eight lookups would pass and
      // the error would name view_line_time.
      id = R.id.view_line_time;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // All nine views were found, but the cast still requires the layout root to be a
      // ConstraintLayout.
      return new DialogSelectDateAndTimeBinding((ConstraintLayout) rootView, dateContainer,
          textViewDate, textViewDateLabel, textViewDescription, textViewTime, textViewTimeLabel,
          timeContainer, viewLineDate, viewLineTime);
    }
    // getResourceName turns the int kept in id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
