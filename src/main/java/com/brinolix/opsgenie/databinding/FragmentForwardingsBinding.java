/*
 * Exposes the forwardings screen's migration banner, tab layout, tab layout container and view
 * pager as final fields over a constraint layout root. A caller gets an instance through inflate,
 * which inflates the layout unattached and optionally adds it to a parent, or through bind with an
 * existing root. bind checks the four IDs in field order and throws on the first that is absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentForwardingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerMigration;

  /**
   * No code here connects tabLayout to viewPager; any such pairing is left to whoever uses the
   * binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final OGViewPager viewPager;

  private FragmentForwardingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerMigration, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull OGViewPager viewPager) {
    this.rootView = rootView;
    this.bannerMigration = bannerMigration;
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
  public static FragmentForwardingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its XML layout
    // attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forwardings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_migration;
      TransitionBanner bannerMigration = ViewBindings.findChildViewById(rootView, id);
      if (bannerMigration == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      // tabLayoutContainer is looked up on its own, apart from tabLayout; finding one says nothing
      // about the other, and both must be present.
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      OGViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null here because any null lookup leaves the block first, which is
      // what lets the fields carry @NonNull.
      return new FragmentForwardingsBinding((ConstraintLayout) rootView, bannerMigration, tabLayout,
          tabLayoutContainer, viewPager);
    }
    // For example, a missing view_pager is reported as "com.brinolix.opsgenie:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
