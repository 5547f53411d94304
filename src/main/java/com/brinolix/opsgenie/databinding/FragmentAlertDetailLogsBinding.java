/*
 * Binds the alert detail logs layout: a ConstraintLayout root with an included empty-state layout,
 * an endless recycler view, a swipe-refresh wrapper and a toolbar line view. bind checks each
 * child by id in a fixed order; the empty-state view is passed on to its own binding class, so
 * callers get a nested binding for it, not the raw view. Any missing child stops bind with an
 * exception naming it.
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
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;

public final class FragmentAlertDetailLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of LayoutRecyclerViewEmptyStateBinding.bind on the included view, so its
   * inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentAlertDetailLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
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
  public static FragmentAlertDetailLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind; when attachToParent is true the
    // caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_alert_detail_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailLogsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three lookups, so anything it throws surfaces
      // ahead of a missing recycler_view, swipe_refresh or view_toolbar_line.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.recycler_view;
      OGEndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all four lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout or throws ClassCastException.
      return new FragmentAlertDetailLogsBinding((ConstraintLayout) rootView,
          binding_layoutEmptyState, recyclerView, swipeRefresh, viewToolbarLine);
    }
    // Reports the first missing view by full resource name, for example
    // "com.brinolix.opsgenie:id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
