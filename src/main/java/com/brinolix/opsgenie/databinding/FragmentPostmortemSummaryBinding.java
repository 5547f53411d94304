/*
 * Wraps the fragment_postmortem_summary layout in an object whose final fields point at its
 * recycler view, swipe-refresh layout and toolbar line. inflate creates the tree from the resource
 * and delegates to bind, which looks up each required child by id under the given root. bind
 * returns a holder only when every lookup succeeds. A missing child stops binding at once with a
 * NullPointerException, and no partial binding is returned.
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

public final class FragmentPostmortemSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is the root that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentPostmortemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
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
  public static FragmentPostmortemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostmortemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent hard-coded to false keeps the returned root this layout's own
    // root, which bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_postmortem_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostmortemSummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The assignment to OGEndlessRecyclerView throws ClassCastException if a view with this id
      // exists but is of another type.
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

      return new FragmentPostmortemSummaryBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefresh, viewToolbarLine);
    }
    // The order of the lookups decides which id is reported when several are missing:
    // recycler_view is checked first, so it wins over swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
