/*
 * Gives a fragment typed access to the override start and end date layout. The layout holds two
 * date rows, each with a container, label, value text and divider, plus a timezone text, a notice,
 * a next button and a toolbar line. Callers inflate the layout through inflate, or call bind on a
 * root they already have. bind looks up all thirteen children by id, one after another, and builds
 * the instance through the private constructor only after the last lookup succeeds. The first
 * missing child stops the build with an exception naming its id.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentOverrideStartEndDatesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Every other field is public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton buttonNext;

  /**
   * A ConstraintLayout inside the root, found by its own id. It is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout endDateContainer;

  @NonNull
  public final ConstraintLayout startDateContainer;

  /**
   * The date value and its label are separate text views with separate ids, so each can be set on
   * its own.
   */
  @NonNull
  public final OGTextView textViewEndDate;

  @NonNull
  public final OGTextView textViewEndDateLabel;

  @NonNull
  public final OGTextView textViewNotice;

  @NonNull
  public final OGTextView textViewStartDate;

  @NonNull
  public final OGTextView textViewStartDateLabel;

  @NonNull
  public final OGTextView textViewTimezone;

  @NonNull
  public final View viewDividerEndDate;

  @NonNull
  public final View viewDividerStartDate;

  @NonNull
  public final View viewDividerTimezone;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Private, so bind is the only route to an instance. All thirteen view arguments have already
   * been checked for null there.
   */
  private FragmentOverrideStartEndDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton buttonNext, @NonNull ConstraintLayout endDateContainer,
      @NonNull ConstraintLayout startDateContainer, @NonNull OGTextView textViewEndDate,
      @NonNull OGTextView textViewEndDateLabel, @NonNull OGTextView textViewNotice,
      @NonNull OGTextView textViewStartDate, @NonNull OGTextView textViewStartDateLabel,
      @NonNull OGTextView textViewTimezone, @NonNull View viewDividerEndDate,
      @NonNull View viewDividerStartDate, @NonNull View viewDividerTimezone,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.endDateContainer = endDateContainer;
    this.startDateContainer = startDateContainer;
    this.textViewEndDate = textViewEndDate;
    this.textViewEndDateLabel = textViewEndDateLabel;
    this.textViewNotice = textViewNotice;
    this.textViewStartDate = textViewStartDate;
    this.textViewStartDateLabel = textViewStartDateLabel;
    this.textViewTimezone = textViewTimezone;
    this.viewDividerEndDate = viewDividerEndDate;
    this.viewDividerStartDate = viewDividerStartDate;
    this.viewDividerTimezone = viewDividerTimezone;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverrideStartEndDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverrideStartEndDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the return value stays the inflated view. The
    // parent is passed only so the root gets LayoutParams.
    View root = inflater.inflate(R.layout.fragment_override_start_end_dates, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverrideStartEndDatesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A single exit for every failed lookup: a break here skips the return and reaches the
    // exception.
    missingId: {
      id = R.id.button_next;
      AtlassianButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of id name. With several views missing, only the first
      // in that order appears in the message. This layout has no included sub-layout, so every
      // view is found directly.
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

      id = R.id.text_view_notice;
      OGTextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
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

      id = R.id.text_view_timezone;
      OGTextView textViewTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimezone == null) {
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

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentOverrideStartEndDatesBinding((ConstraintLayout) rootView, buttonNext,
          endDateContainer, startDateContainer, textViewEndDate, textViewEndDateLabel, textViewNotice,
          textViewStartDate, textViewStartDateLabel, textViewTimezone, viewDividerEndDate,
          viewDividerStartDate, viewDividerTimezone, viewToolbarLine);
    }
    // Produces package:id/name. If view_divider_timezone alone were absent, the message would end
    // in :id/view_divider_timezone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
