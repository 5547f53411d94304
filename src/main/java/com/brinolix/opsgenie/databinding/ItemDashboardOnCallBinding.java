/*
 * Binds the item_dashboard_on_call layout to typed view fields. inflate builds the tree and passes
 * its root to bind. bind looks up ten required children by id, in order, and either builds the
 * instance or throws, naming the first id it could not find. The ids progress_bar and
 * refresh_progress_bar also appear in the incident and saved-search bindings. Each bind searches
 * only under the root it is given, so those shared names resolve within one item's tree.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * All fields are final and set once. An instance exists only after every lookup in bind has
 * succeeded, so none of the public views is null.
 */
@SuppressWarnings("ALL")
public final class ItemDashboardOnCallBinding implements ViewBinding {
  /**
   * The bound root, kept private and returned by getRoot with its OGCardView type.
   */
  @NonNull
  private final OGCardView rootView;

  /**
   * Bound to R.id.icon_arrow as an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final ConstraintLayout onCallContainer;

  /**
   * progressBar and refreshProgressBar are two separate MaterialProgressBar views, found under
   * progress_bar and refresh_progress_bar.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar refreshProgressBar;

  /**
   * The five OGTextView fields from here on map to the ids with the text_view_ prefix, for example
   * textViewOnCallEndTime to R.id.text_view_on_call_end_time.
   */
  @NonNull
  public final OGTextView textViewOnCallEndTime;

  @NonNull
  public final OGTextView textViewOnCallSchedules;

  @NonNull
  public final OGTextView textViewOnCallStatus;

  @NonNull
  public final OGTextView textViewUpcomingLabel;

  @NonNull
  public final OGTextView textViewUpcomingScheduleDate;

  @NonNull
  public final OGTextView textViewUpcomingScheduleName;

  /**
   * Private, so bind is the only way to build an instance and its null checks always run first.
   */
  private ItemDashboardOnCallBinding(@NonNull OGCardView rootView,
      @NonNull AppCompatImageView iconArrow, @NonNull ConstraintLayout onCallContainer,
      @NonNull MaterialProgressBar progressBar, @NonNull MaterialProgressBar refreshProgressBar,
      @NonNull OGTextView textViewOnCallEndTime, @NonNull OGTextView textViewOnCallSchedules,
      @NonNull OGTextView textViewOnCallStatus, @NonNull OGTextView textViewUpcomingLabel,
      @NonNull OGTextView textViewUpcomingScheduleDate,
      @NonNull OGTextView textViewUpcomingScheduleName) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.onCallContainer = onCallContainer;
    this.progressBar = progressBar;
    this.refreshProgressBar = refreshProgressBar;
    this.textViewOnCallEndTime = textViewOnCallEndTime;
    this.textViewOnCallSchedules = textViewOnCallSchedules;
    this.textViewOnCallStatus = textViewOnCallStatus;
    this.textViewUpcomingLabel = textViewUpcomingLabel;
    this.textViewUpcomingScheduleDate = textViewUpcomingScheduleDate;
    this.textViewUpcomingScheduleName = textViewUpcomingScheduleName;
  }

  /**
   * Returns the root as an OGCardView rather than a plain View.
   */
  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOnCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOnCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.item_dashboard_on_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOnCallBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks to the error path, and the final return is reached
    // only when all ten lookups succeed.
    missingId: {
      id = R.id.icon_arrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.on_call_container;
      ConstraintLayout onCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (onCallContainer == null) {
        break missingId;
      }

      // findChildViewById searches under rootView, so the view may sit at any depth within this
      // item, not only as a direct child.
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      MaterialProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.text_view_on_call_end_time;
      OGTextView textViewOnCallEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnCallEndTime == null) {
        break missingId;
      }

      id = R.id.text_view_on_call_schedules;
      OGTextView textViewOnCallSchedules = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnCallSchedules == null) {
        break missingId;
      }

      id = R.id.text_view_on_call_status;
      OGTextView textViewOnCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnCallStatus == null) {
        break missingId;
      }

      id = R.id.text_view_upcoming_label;
      OGTextView textViewUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingLabel == null) {
        break missingId;
      }

      id = R.id.text_view_upcoming_schedule_date;
      OGTextView textViewUpcomingScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingScheduleDate == null) {
        break missingId;
      }

      id = R.id.text_view_upcoming_schedule_name;
      OGTextView textViewUpcomingScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingScheduleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an OGCardView.
      return new ItemDashboardOnCallBinding((OGCardView) rootView, iconArrow, onCallContainer,
          progressBar, refreshProgressBar, textViewOnCallEndTime, textViewOnCallSchedules,
          textViewOnCallStatus, textViewUpcomingLabel, textViewUpcomingScheduleDate,
          textViewUpcomingScheduleName);
    }
    // Example: if the layout had no text_view_upcoming_label, the seven lookups before it succeed
    // and id stays at that resource, so the message names text_view_upcoming_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
