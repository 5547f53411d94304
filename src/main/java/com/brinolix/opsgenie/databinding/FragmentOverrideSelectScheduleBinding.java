/*
 * Gives a fragment typed access to the override schedule selection layout: a refreshable list, an
 * empty-state block and a toolbar line. Inflating the layout and binding an existing root both go
 * through bind. bind finds four required children by id and then calls the private constructor. A
 * missing child raises an exception naming its id, so a returned binding holds all four views.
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
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;

public final class FragmentOverrideSelectScheduleBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included empty-state layout, giving access to its children through
   * its own fields.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Private, so instances exist only once bind has found every view. The constructor stores its
   * arguments without checks.
   */
  private FragmentOverrideSelectScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverrideSelectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverrideSelectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the inflated view itself is returned. The parent
    // only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_override_select_schedule, parent, false);
    // attachToParent true with a null parent fails at addView, so the two must be passed together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverrideSelectScheduleBinding bind(@NonNull View rootView) {
    // Updated before every lookup. After a break it holds the id of the missing view for the
    // message below.
    int id;
    // All four null checks break out of this block, which bypasses the return and reaches the
    // throw.
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the included layout
      // is reported first.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // Casting here ties this binding to a ConstraintLayout root. Any other root type throws
      // ClassCastException.
      return new FragmentOverrideSelectScheduleBinding((ConstraintLayout) rootView,
          binding_layoutEmptyState, recyclerView, swipeRefresh, viewToolbarLine);
    }
    // getResourceName gives package:id/name, so a missing swipe_refresh yields a message ending in
    // :id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
