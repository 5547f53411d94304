/*
 * Collects the contact methods screen's views under a constraint layout root: a migration banner,
 * a recycler view, a swipe-refresh layout and a toolbar line view. inflate produces a detached
 * root, optionally adds it to the parent, then defers to bind. bind is also the entry point for a
 * root inflated elsewhere.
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
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner;

public final class FragmentContactMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerMigration;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewToolbarLine;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private FragmentContactMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerMigration, @NonNull OGRecyclerView recyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.bannerMigration = bannerMigration;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning ConstraintLayout instead of View narrows the interface's return type, so callers
    // can use constraint-layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentContactMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, yet when a parent is given it still builds the root's
    // layout params from that parent, while the actual attaching stays under this method's
    // control.
    View root = inflater.inflate(R.layout.fragment_contact_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactMethodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // banner_migration is checked first, so a layout missing it reports that ID even if other
      // views are also missing. If rootView is not a ViewGroup, findChildViewById finds nothing
      // and this first lookup fails.
      id = R.id.banner_migration;
      TransitionBanner bannerMigration = ViewBindings.findChildViewById(rootView, id);
      if (bannerMigration == null) {
        break missingId;
      }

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

      return new FragmentContactMethodsBinding((ConstraintLayout) rootView, bannerMigration,
          recyclerView, swipeRefresh, viewToolbarLine);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.brinolix.opsgenie:id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
