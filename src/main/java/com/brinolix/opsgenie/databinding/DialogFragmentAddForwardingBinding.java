/*
 * Gives typed access to the views of the dialog layout for adding a forwarding: a full-name row,
 * start and end date rows with labels and dividers, one add button, a toolbar and a status bar.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up the
 * thirteen required views in a fixed order and gives up at the first one absent, reporting it by
 * resource name. When all are found, the private constructor stores them, so every public field of
 * an instance is non-null and comes from the same view tree.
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

public final class DialogFragmentAddForwardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the root bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addForwardingButton;

  /**
   * Both date containers are typed as ConstraintLayout, so the views with these ids must be of
   * that class or the assignment in bind throws ClassCastException.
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
  public final OGTextView textViewFullName;

  @NonNull
  public final OGTextView textViewStartDate;

  @NonNull
  public final OGTextView textViewStartDateLabel;

  @NonNull
  public final OGToolbar toolbar;

  /**
   * The three divider fields are plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View viewDividerEndDate;

  @NonNull
  public final View viewDividerFullName;

  @NonNull
  public final View viewDividerStartDate;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Parameters are assigned one to one in the order bind supplies them; many share OGTextView or
   * View, so a swapped argument would compile and silently bind the wrong view.
   */
  private DialogFragmentAddForwardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addForwardingButton, @NonNull ConstraintLayout endDateContainer,
      @NonNull ConstraintLayout startDateContainer, @NonNull OGTextView textViewEndDate,
      @NonNull OGTextView textViewEndDateLabel, @NonNull OGTextView textViewFullName,
      @NonNull OGTextView textViewStartDate, @NonNull OGTextView textViewStartDateLabel,
      @NonNull OGToolbar toolbar, @NonNull View viewDividerEndDate,
      @NonNull View viewDividerFullName, @NonNull View viewDividerStartDate,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.addForwardingButton = addForwardingButton;
    this.endDateContainer = endDateContainer;
    this.startDateContainer = startDateContainer;
    this.textViewEndDate = textViewEndDate;
    this.textViewEndDateLabel = textViewEndDateLabel;
    this.textViewFullName = textViewFullName;
    this.textViewStartDate = textViewStartDate;
    this.textViewStartDateLabel = textViewStartDateLabel;
    this.toolbar = toolbar;
    this.viewDividerEndDate = viewDividerEndDate;
    this.viewDividerFullName = viewDividerFullName;
    this.viewDividerStartDate = viewDividerStartDate;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below and happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_add_forwarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddForwardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the first absent view; if
      // the status bar and the full-name text were both missing, text_view_full_name would be
      // reported because it is checked earlier.
      id = R.id.add_forwarding_button;
      AppCompatButton addForwardingButton = ViewBindings.findChildViewById(rootView, id);
      if (addForwardingButton == null) {
        break missingId;
      }

      id = R.id.end_date_container;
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

      id = R.id.text_view_full_name;
      // If the view with this id is not an OGTextView, the cast on assignment throws
      // ClassCastException instead of breaking out.
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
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

      id = R.id.view_divider_full_name;
      View viewDividerFullName = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFullName == null) {
        break missingId;
      }

      id = R.id.view_divider_start_date;
      View viewDividerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerStartDate == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogFragmentAddForwardingBinding((ConstraintLayout) rootView,
          addForwardingButton, endDateContainer, startDateContainer, textViewEndDate,
          textViewEndDateLabel, textViewFullName, textViewStartDate, textViewStartDateLabel, 
          toolbar, viewDividerEndDate, viewDividerFullName, viewDividerStartDate, viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
