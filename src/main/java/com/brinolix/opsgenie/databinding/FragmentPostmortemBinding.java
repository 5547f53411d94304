/*
 * Gives a fragment typed access to the postmortem layout: a refresh container, a tab strip inside
 * a linear container, and a ViewPager2. Callers inflate the layout or hand an existing root to
 * bind. bind finds the four children by id and only then constructs the instance. The first child
 * not found raises an exception naming its id. This class holds the tab strip and the pager side
 * by side but does not connect them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;

public final class FragmentPostmortemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds direct view references only. The layout has no included sub-layouts, so there are no
   * nested bindings.
   */
  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, after each of the four lookups has returned a view.
   */
  private FragmentPostmortemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull ViewPager2 viewPager) {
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
  public static FragmentPostmortemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostmortemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the inflated view is what
    // gets returned. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_postmortem, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostmortemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. After a break it identifies the view that was not found.
    int id;
    // Any break leaves this labeled block and goes to the exception, bypassing the return.
    missingId: {
      id = R.id.swipe_refresh;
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
      // The container is typed as LinearLayout. A view with this id but a different type throws
      // ClassCastException on assignment.
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new FragmentPostmortemBinding((ConstraintLayout) rootView, swipeRefresh, tabLayout,
          tabLayoutContainer, viewPager);
    }
    // getResourceName yields package:id/name. A missing view_pager, for example, gives a message
    // ending in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
