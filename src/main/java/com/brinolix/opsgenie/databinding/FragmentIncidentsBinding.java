/*
 * Inflates or attaches to the fragment_incidents layout and holds typed references to its root
 * ConstraintLayout and six children. They are a FrameLayout banner container, two TransitionBanner
 * views, a TabLayout, a LinearLayout tab container and an OGViewPager. Both inflate overloads pass
 * through bind, the only caller of the private constructor. bind resolves the six IDs in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGViewPager;
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner;

public final class FragmentIncidentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * These are two separate TransitionBanner fields, each found by its own ID. Both are required
   * even though they share a type.
   */
  @NonNull
  public final TransitionBanner bannerMigration;

  @NonNull
  public final TransitionBanner bannerTransition;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final OGViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all six children already checked for null.
   */
  private FragmentIncidentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TransitionBanner bannerMigration,
      @NonNull TransitionBanner bannerTransition, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull OGViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerMigration = bannerMigration;
    this.bannerTransition = bannerTransition;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attachToRoot stays false.
    // The root is attached below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the missing ID in id for the
    // message below.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_migration;
      TransitionBanner bannerMigration = ViewBindings.findChildViewById(rootView, id);
      if (bannerMigration == null) {
        break missingId;
      }

      id = R.id.banner_transition;
      TransitionBanner bannerTransition = ViewBindings.findChildViewById(rootView, id);
      if (bannerTransition == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the views under this rootView. The same
      // tab_layout and view_pager IDs in another inflated layout therefore do not interfere.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      OGViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. The six children are passed in field
      // order.
      return new FragmentIncidentsBinding((ConstraintLayout) rootView, bannerContainer,
          bannerMigration, bannerTransition, tabLayout, tabLayoutContainer, viewPager);
    }
    // The first absent ID, for example banner_migration when banner_container exists but it does
    // not, is turned into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
