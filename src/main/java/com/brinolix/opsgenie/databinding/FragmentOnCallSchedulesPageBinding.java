/*
 * Gives a fragment typed access to the on-call schedules page layout, so it does not have to look
 * views up by id itself. A caller either inflates the layout with one of the inflate methods or
 * passes an already inflated root to bind. Both inflate paths end in bind. bind looks up each
 * required child by id and only then builds the instance through the private constructor. If any
 * child is missing, it throws instead of returning, so a binding it returns has all its view
 * fields set.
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

public final class FragmentOnCallSchedulesPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerTransition;

  /**
   * A nested binding instead of a raw View, so the included empty-state layout's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Private, so within this class only bind creates instances, and only after every lookup has
   * succeeded. The constructor itself checks nothing.
   */
  private FragmentOnCallSchedulesPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerTransition,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.bannerTransition = bannerTransition;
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
  public static FragmentOnCallSchedulesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build LayoutParams from,
    // and the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnCallSchedulesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so the root gets matching
    // LayoutParams. Attaching by hand below keeps the returned root the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_on_call_schedules_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnCallSchedulesPageBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Every break leaves this labeled block, skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.banner_transition;
      TransitionBanner bannerTransition = ViewBindings.findChildViewById(rootView, id);
      if (bannerTransition == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it throws from that nested
      // bind before the later lookups run.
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

      // Assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentOnCallSchedulesPageBinding((ConstraintLayout) rootView, bannerTransition,
          binding_layoutEmptyState, recyclerView, swipeRefresh, viewToolbarLine);
    }
    // getResourceName returns the package:type/name form. If recycler_view were absent, the
    // message would end in :id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
