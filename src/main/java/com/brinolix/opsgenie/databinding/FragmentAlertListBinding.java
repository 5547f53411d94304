/*
 * Binds the alert list layout: a ConstraintLayout root with the alert recycler view, an included
 * empty-state block, a swipe-refresh wrapper and a toolbar line. Both inflate paths end in bind,
 * which resolves the alert recycler view first and the empty-state view second, wrapping it in its
 * own binding, then the rest; it returns a holder of final references or throws naming the first
 * absent child.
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

public final class FragmentAlertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by alert_recycler_view, not recycler_view as in the alert detail tab layouts.
   */
  @NonNull
  public final OGEndlessRecyclerView alertRecyclerView;

  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGEndlessRecyclerView alertRecyclerView,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.layoutEmptyState = layoutEmptyState;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so root is the layout's own root for
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alert_recycler_view;
      OGEndlessRecyclerView alertRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Built before swipe_refresh and view_toolbar_line are checked, so the nested bind runs even
      // if one of those is missing and bind then throws.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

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

      // Only reached with all four children found; the cast needs a ConstraintLayout root or
      // throws ClassCastException.
      return new FragmentAlertListBinding((ConstraintLayout) rootView, alertRecyclerView,
          binding_layoutEmptyState, swipeRefresh, viewToolbarLine);
    }
    // Example message: "Missing required view with ID:
    // com.brinolix.opsgenie:id/alert_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
