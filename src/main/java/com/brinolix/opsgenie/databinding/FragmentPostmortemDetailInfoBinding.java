/*
 * Builds typed references to the views of the fragment_postmortem_detail_info layout. Both inflate
 * overloads create the view tree from the layout resource and pass its root to bind. A caller that
 * already has a root can call bind directly. bind looks up the recycler view, the swipe-refresh
 * layout and the toolbar line in that order and builds the holder only when all three exist, so a
 * returned binding never holds a null field.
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

public final class FragmentPostmortemDetailInfoBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it already typed as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  private FragmentPostmortemDetailInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPostmortemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostmortemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root the parent's layout params;
    // false leaves attaching to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_postmortem_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostmortemDetailInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // three children were found.
      return new FragmentPostmortemDetailInfoBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefresh, viewToolbarLine);
    }
    // Reached only through a break, so id still names the failed lookup: with recycler_view
    // present but swipe_refresh absent, the message carries the full resource name of
    // swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
