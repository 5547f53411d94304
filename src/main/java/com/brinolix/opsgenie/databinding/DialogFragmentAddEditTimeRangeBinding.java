/*
 * Gives typed access to the views of the dialog layout for adding or editing a time range, with
 * start and end date rows, their labels and dividers, add and delete buttons, a toolbar and a
 * status bar. Either inflate overload builds the layout and hands the root to bind, which looks up
 * all thirteen required views one after another and stops at the first that is absent. Only when
 * every lookup succeeds does bind call the private constructor, so each public field of an
 * instance is non-null and belongs to the same view tree. No field changes after construction.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentAddEditTimeRangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; holds the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddEditTimeRange;

  @NonNull
  public final AppCompatButton buttonDeleteTimeRange;

  /**
   * Typed as ConstraintLayout, so the view carrying this id in the layout must be one; a view of
   * another class makes the assignment in bind throw ClassCastException rather than break out.
   */
  @NonNull
  public final ConstraintLayout endDateContainer;

  @NonNull
  public final ConstraintLayout startDateContainer;

  @NonNull
  public final OGTextView textViewEndDate;

  @NonNull
  public final OGTextView textViewEndDateLabel;

  @NonNull
  public final OGTextView textViewStartDate;

  @NonNull
  public final OGTextView textViewStartDateLabel;

  @NonNull
  public final OGToolbar toolbar;

  /**
   * The three divider fields are plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View viewDividerEndDate;

  @NonNull
  public final View viewDividerStartDate;

  @NonNull
  public final View viewDividerTimezone;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Arguments are stored exactly as bind passes them; several share a type, so swapping two
   * OGTextView or two View arguments would still compile but bind the wrong views.
   */
  private DialogFragmentAddEditTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddEditTimeRange,
      @NonNull AppCompatButton buttonDeleteTimeRange,
      @NonNull ConstraintLayout endDateContainer, @NonNull ConstraintLayout startDateContainer,
      @NonNull OGTextView textViewEndDate, @NonNull OGTextView textViewEndDateLabel,
      @NonNull OGTextView textViewStartDate, @NonNull OGTextView textViewStartDateLabel,
      @NonNull OGToolbar toolbar, @NonNull View viewDividerEndDate,
      @NonNull View viewDividerStartDate, @NonNull View viewDividerTimezone,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonAddEditTimeRange = buttonAddEditTimeRange;
    this.buttonDeleteTimeRange = buttonDeleteTimeRange;
    this.endDateContainer = endDateContainer;
    this.startDateContainer = startDateContainer;
    this.textViewEndDate = textViewEndDate;
    this.textViewEndDateLabel = textViewEndDateLabel;
    this.textViewStartDate = textViewStartDate;
    this.textViewStartDateLabel = textViewStartDateLabel;
    this.toolbar = toolbar;
    this.viewDividerEndDate = viewDividerEndDate;
    this.viewDividerStartDate = viewDividerStartDate;
    this.viewDividerTimezone = viewDividerTimezone;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddEditTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddEditTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the attach happens through addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_add_edit_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddEditTimeRangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Checks go in field order and id always holds the id being looked up, so a break leaves it
      // naming the first missing view, for example view_divider_timezone when every earlier lookup
      // succeeded.
      id = R.id.button_add_edit_time_range;
      AppCompatButton buttonAddEditTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEditTimeRange == null) {
        break missingId;
      }

      id = R.id.button_delete_time_range;
      AppCompatButton buttonDeleteTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteTimeRange == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      // The generic lookup casts its result to the declared type on assignment, so a
      // non-ConstraintLayout view here throws ClassCastException.
      ConstraintLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      ConstraintLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.text_view_end_date;
      OGTextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.text_view_end_date_label;
      OGTextView textViewEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_start_date;
      OGTextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.text_view_start_date_label;
      OGTextView textViewStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDateLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider_end_date;
      View viewDividerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEndDate == null) {
        break missingId;
      }

      id = R.id.view_divider_start_date;
      View viewDividerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerStartDate == null) {
        break missingId;
      }

      id = R.id.view_divider_timezone;
      View viewDividerTimezone = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTimezone == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new DialogFragmentAddEditTimeRangeBinding((ConstraintLayout) rootView,
          buttonAddEditTimeRange, buttonDeleteTimeRange, endDateContainer, startDateContainer,
          textViewEndDate, textViewEndDateLabel, textViewStartDate, textViewStartDateLabel, toolbar,
          viewDividerEndDate, viewDividerStartDate, viewDividerTimezone, viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, and throws
    // NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
