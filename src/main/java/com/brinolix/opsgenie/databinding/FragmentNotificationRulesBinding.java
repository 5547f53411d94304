/*
 * Binds the notification-rules layout to typed fields for a migration banner, a recycler view, a
 * swipe-refresh layout and a toolbar line. inflate inflates R.layout.fragment_notification_rules
 * and passes its root to bind. bind requires all four ids under a ConstraintLayout root before it
 * builds the binding.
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

public final class FragmentNotificationRulesBinding implements ViewBinding {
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

  private FragmentNotificationRulesBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentNotificationRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; attaching with addView afterward keeps the value
   * passed to bind as the layout root. A null parent with attachToParent true throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentNotificationRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks banner_migration, recycler_view, swipe_refresh and view_toolbar_line in that order and
   * stops at the first one not found.
   */
  @NonNull
  public static FragmentNotificationRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The cast of rootView throws ClassCastException if the root is another view type; it runs
      // only after all four lookups succeed.
      return new FragmentNotificationRulesBinding((ConstraintLayout) rootView, bannerMigration,
          recyclerView, swipeRefresh, viewToolbarLine);
    }
    // For example, if banner_migration and recycler_view are found but swipe_refresh is not, id is
    // R.id.swipe_refresh and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
