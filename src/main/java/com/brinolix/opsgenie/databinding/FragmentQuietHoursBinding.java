/*
 * Binds the fragment_quiet_hours layout to a holder with three required views: a recycler view, a
 * swipe-refresh layout and a toolbar line. inflate builds the tree from the resource and passes
 * its root to bind. bind checks the three ids in a fixed order. It returns a holder only when all
 * are found, so code using the fields need not check them for null.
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

public final class FragmentQuietHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An OGRecyclerView, not the endless variant, so this layout's list view must be of that class
   * for the lookup below to succeed.
   */
  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentQuietHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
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
  public static FragmentQuietHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuietHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root pick up the parent's layout params without
    // being added to it; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiet_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuietHoursBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recycler_view was found, so a layout missing both ids reports
      // recycler_view.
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

      // Casting the root throws ClassCastException if bind is given a root other than a
      // ConstraintLayout.
      return new FragmentQuietHoursBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh,
          viewToolbarLine);
    }
    // Reached only by a break; id still names the lookup that failed, and getResourceName gives
    // its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
