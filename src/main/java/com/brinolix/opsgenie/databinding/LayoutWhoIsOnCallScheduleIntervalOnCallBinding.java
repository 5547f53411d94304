/*
 * Binds the on-call row layout: bind finds an end-date text, a full-names text and a divider by id
 * beneath a ConstraintLayout root and stores them in final fields. Both inflate overloads end in
 * bind, so a binding either holds all three views or is never created, and a missing view surfaces
 * as a NullPointerException naming its resource.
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

public final class LayoutWhoIsOnCallScheduleIntervalOnCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewEndDate;

  @NonNull
  public final OGTextView textViewFullNames;

  @NonNull
  public final View viewDivider;

  private LayoutWhoIsOnCallScheduleIntervalOnCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewEndDate, @NonNull OGTextView textViewFullNames,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewEndDate = textViewEndDate;
    this.textViewFullNames = textViewFullNames;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalOnCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalOnCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so in both
    // cases the binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_who_is_on_call_schedule_interval_on_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalOnCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookups run end date, full names, divider. The first to come back null stops the rest and
    // leaves its id for the error.
    missingId: {
      id = R.id.text_view_end_date;
      OGTextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.text_view_full_names;
      OGTextView textViewFullNames = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullNames == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class fails with ClassCastException only
      // when every child was found.
      return new LayoutWhoIsOnCallScheduleIntervalOnCallBinding((ConstraintLayout) rootView,
          textViewEndDate, textViewFullNames, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
