/*
 * Binds the fragment_schedule layout to ten final fields plus its CoordinatorLayout root, so
 * callers use typed references instead of repeated view lookups. An inflate overload inflates the
 * layout and hands the root to bind, or bind can be called on a root inflated elsewhere. bind
 * looks the views up in a fixed order and either builds the object through the private constructor
 * or throws, naming the first view it could not find. Each reference is final and assigned once,
 * so an instance always reflects the view tree it was bound to.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout's fields.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final View handleBar;

  @NonNull
  public final MaterialProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout schedulesHeaderLayout;

  @NonNull
  public final OGRecyclerView schedulesRecyclerView;

  @NonNull
  public final OGTextView textViewOnCall;

  @NonNull
  public final OGTextView textViewSelectedDate;

  @NonNull
  public final OGTextView textViewTimezone;

  @NonNull
  public final ConstraintLayout timezoneLayout;

  /**
   * Private, so bind is the only way to create an instance; that is what guarantees every field
   * was found and is non-null.
   */
  private FragmentScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialCalendarView calendarView,
      @NonNull View handleBar, @NonNull MaterialProgressBar loadingBar,
      @NonNull ConstraintLayout schedulesHeaderLayout, @NonNull OGRecyclerView schedulesRecyclerView,
      @NonNull OGTextView textViewOnCall, @NonNull OGTextView textViewSelectedDate,
      @NonNull OGTextView textViewTimezone, @NonNull ConstraintLayout timezoneLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.calendarView = calendarView;
    this.handleBar = handleBar;
    this.loadingBar = loadingBar;
    this.schedulesHeaderLayout = schedulesHeaderLayout;
    this.schedulesRecyclerView = schedulesRecyclerView;
    this.textViewOnCall = textViewOnCall;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewTimezone = textViewTimezone;
    this.timezoneLayout = timezoneLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container; use the three-argument
   * overload when the parent is known.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself rather than the
    // parent; the parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id still holding the failed view's id.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the views below rootView, not rootView itself; a view of
      // another class under this id would fail with a ClassCastException on assignment.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.handleBar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      MaterialProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.schedules_header_layout;
      ConstraintLayout schedulesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.schedulesRecyclerView;
      OGRecyclerView schedulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_on_call;
      OGTextView textViewOnCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnCall == null) {
        break missingId;
      }

      id = R.id.text_view_selected_date;
      OGTextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      id = R.id.text_view_timezone;
      OGTextView textViewTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimezone == null) {
        break missingId;
      }

      id = R.id.timezoneLayout;
      ConstraintLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; any other root type fails here even
      // after every lookup succeeded.
      return new FragmentScheduleBinding((CoordinatorLayout) rootView, bottomSheet, calendarView,
          handleBar, loadingBar, schedulesHeaderLayout, schedulesRecyclerView, textViewOnCall,
          textViewSelectedDate, textViewTimezone, timezoneLayout);
    }
    // Turns the numeric id of the first missing view into its full name, e.g.
    // "com.brinolix.opsgenie:id/calendarView", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if calendarView and loadingBar are both absent, the
    // message names calendarView, because checking stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
