/*
 * Wraps the fragment_services layout in an object whose final fields point at its required child
 * views. Both inflate overloads end in bind, and bind can also wrap a root the caller already has.
 * bind looks up each view by ID and wraps the empty-state subtree in its own binding. It
 * constructs the object only once every view is found; otherwise it throws, naming the missing ID.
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
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerMigration;

  /**
   * Holds a nested binding for the included empty-state layout instead of the raw view, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGEndlessRecyclerView servicesRecyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerMigration,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGEndlessRecyclerView servicesRecyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.bannerMigration = bannerMigration;
    this.layoutEmptyState = layoutEmptyState;
    this.servicesRecyclerView = servicesRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done below so that bind receives the inflated root itself. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner_migration;
      TransitionBanner bannerMigration = ViewBindings.findChildViewById(rootView, id);
      if (bannerMigration == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // This nested bind can throw its own NullPointerException for a view missing inside the
      // empty-state layout, before the remaining IDs here are checked.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.services_recycler_view;
      OGEndlessRecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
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

      // The cast requires the root to be a ConstraintLayout; a ClassCastException can only come
      // after every lookup above has succeeded.
      return new FragmentServicesBinding((ConstraintLayout) rootView, bannerMigration,
          binding_layoutEmptyState, servicesRecyclerView, swipeRefresh, viewToolbarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
