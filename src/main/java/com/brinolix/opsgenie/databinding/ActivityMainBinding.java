/*
 * Binds the activity_main layout, whose root is a drawer layout, to typed references for its
 * content frame, navigation view, toolbar and status bar view. Both inflate overloads end in bind,
 * and callers can also pass an inflated root to bind directly. bind checks each required child in
 * a fixed order and throws a NullPointerException naming the first one not found, so a returned
 * binding has every field set.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGDrawerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;
import com.brinolix.opsgenie.ui.screens.sidemenu.OGNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final OGDrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OGDrawerLayout drawerLayout;

  @NonNull
  public final OGNavigationView navigationView;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private ActivityMainBinding(@NonNull OGDrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull OGDrawerLayout drawerLayout, @NonNull OGNavigationView navigationView,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public OGDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the add below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      // Returns null when no descendant has this id; a view of another type throws
      // ClassCastException at this assignment.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an OGDrawerLayout; this runs only after
      // container has been found.
      OGDrawerLayout drawerLayout = (OGDrawerLayout) rootView;

      id = R.id.navigation_view;
      OGNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((OGDrawerLayout) rootView, container, drawerLayout,
          navigationView, toolbar, viewStatusBar);
    }
    // id still holds the failed lookup, so a missing toolbar gives a name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
