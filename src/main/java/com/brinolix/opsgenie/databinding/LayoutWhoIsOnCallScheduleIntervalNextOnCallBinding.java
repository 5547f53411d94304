/*
 * Binds the next-on-call row layout: bind finds three text views and a divider by id beneath a
 * ConstraintLayout root. The lookups share one id variable, so when one fails, the code after the
 * labeled block can name it. Otherwise all four views are handed to the private constructor
 * together, so a binding never holds a null field. Both inflate overloads end in bind, so the same
 * rules hold whichever entry point is used.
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

public final class LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewFullNames;

  @NonNull
  public final OGTextView textViewNextOnCallLabel;

  @NonNull
  public final OGTextView textViewStartDate;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewFullNames, @NonNull OGTextView textViewNextOnCallLabel,
      @NonNull OGTextView textViewStartDate, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewFullNames = textViewFullNames;
    this.textViewNextOnCallLabel = textViewNextOnCallLabel;
    this.textViewStartDate = textViewStartDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the parent, if any, only supplies layout params, and the flag below
    // decides whether the view is attached.
    View root = inflater.inflate(R.layout.layout_who_is_on_call_schedule_interval_next_on_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failure in bind still leaves the view in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookup order is full names, label, start date, divider; the first absent one in that order
    // is the id reported.
    missingId: {
      id = R.id.text_view_full_names;
      OGTextView textViewFullNames = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullNames == null) {
        break missingId;
      }

      id = R.id.text_view_next_on_call_label;
      OGTextView textViewNextOnCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextOnCallLabel == null) {
        break missingId;
      }

      id = R.id.text_view_start_date;
      OGTextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding((ConstraintLayout) rootView,
          textViewFullNames, textViewNextOnCallLabel, textViewStartDate, viewDivider);
    }
    // getResourceName turns the int id into a name such as com.brinolix.opsgenie:id/view_divider
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
