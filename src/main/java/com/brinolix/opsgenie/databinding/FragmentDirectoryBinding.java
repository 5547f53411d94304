/*
 * Binds the directory screen under a constraint layout root: a migration banner, a recycler view,
 * a swipe-refresh layout and an empty-state section. The empty-state section is an included
 * layout. Instead of a view, the binding holds a second binding object that
 * LayoutRecyclerViewEmptyStateBinding.bind builds from it. inflate leads into bind, which builds
 * that nested binding only after the included root itself has been found.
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

public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerMigration;

  @NonNull
  public final OGRecyclerView directoryRecyclerView;

  @NonNull
  public final OGSwipeRefreshLayout directorySwipeRefresh;

  /**
   * Holds a binding rather than a view, so the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  private FragmentDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerMigration, @NonNull OGRecyclerView directoryRecyclerView,
      @NonNull OGSwipeRefreshLayout directorySwipeRefresh,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState) {
    this.rootView = rootView;
    this.bannerMigration = bannerMigration;
    this.directoryRecyclerView = directoryRecyclerView;
    this.directorySwipeRefresh = directorySwipeRefresh;
    this.layoutEmptyState = layoutEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_migration;
      TransitionBanner bannerMigration = ViewBindings.findChildViewById(rootView, id);
      if (bannerMigration == null) {
        break missingId;
      }

      id = R.id.directory_recycler_view;
      OGRecyclerView directoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.directory_swipe_refresh;
      OGSwipeRefreshLayout directorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (directorySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      // Looked up as a plain View because the field's type is the nested binding, not a widget
      // class.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Runs only after all four top-level lookups succeed. Any problem inside the included layout
      // therefore surfaces after the outer views are known to exist, and it cannot take the
      // missingId path below, since that label belongs to this method.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      return new FragmentDirectoryBinding((ConstraintLayout) rootView, bannerMigration,
          directoryRecyclerView, directorySwipeRefresh, binding_layoutEmptyState);
    }
    // Only the four top-level lookups can lead here; id still holds the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
