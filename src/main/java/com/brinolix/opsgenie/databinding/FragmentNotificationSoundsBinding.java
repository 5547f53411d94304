/*
 * Binds the notification-sounds layout to typed fields. One of those fields is itself a binding
 * for an embedded empty-state layout, next to a recycler view, a swipe-refresh layout and a
 * toolbar line. inflate inflates R.layout.fragment_notification_sounds and passes its root to
 * bind. bind looks up each id in order and builds the nested binding as soon as its container view
 * is found.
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

public final class FragmentNotificationSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LayoutRecyclerViewEmptyStateBinding rather than a plain view, so the empty-state
   * layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentNotificationSoundsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up layout_empty_state first, so a missing empty-state container is reported before any
   * other missing id.
   */
  @NonNull
  public static FragmentNotificationSoundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty_state;
      // Looked up as a plain View, because the typed access comes from the nested binding built on
      // the next step.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything that
      // LayoutRecyclerViewEmptyStateBinding.bind throws surfaces before a missing recycler_view or
      // swipe_refresh is reported.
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

      return new FragmentNotificationSoundsBinding((ConstraintLayout) rootView,
          binding_layoutEmptyState, recyclerView, swipeRefresh, viewToolbarLine);
    }
    // Reached only by a break; id names the first missing view in this layout, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
