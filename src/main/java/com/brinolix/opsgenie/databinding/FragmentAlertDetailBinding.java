/*
 * Binds the alert detail layout: a ConstraintLayout root with a swipe-refresh wrapper, a tab strip
 * in its container and a pager. Both inflate overloads end in bind, which looks up the four
 * children by id in a fixed order and either returns a holder of final references or throws,
 * naming the first child it could not find.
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
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGViewPager;

public final class FragmentAlertDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final OGViewPager viewPager;

  private FragmentAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull OGViewPager viewPager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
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
  public static FragmentAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root; a given parent
    // still supplies layout params. With attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every break skips the return and falls to the throw, so id there holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.swipe_refresh;
      // The target type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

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

      // The root cast runs only after all four children were found; a root of any other class
      // throws ClassCastException.
      return new FragmentAlertDetailBinding((ConstraintLayout) rootView, swipeRefresh, tabLayout,
          tabLayoutContainer, viewPager);
    }
    // The name has the form package:type/entry, for example "Missing required view with ID:
    // com.brinolix.opsgenie:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
