/*
 * Inflates or attaches to the fragment_jira_linked_entities layout and keeps typed references to
 * its root ConstraintLayout, a TabLayout, a LinearLayout container and an OGViewPager. Both
 * inflate overloads funnel into bind. bind looks up tab_layout, tab_layout_container and
 * view_pager in that order and builds the binding only if all three are present. Otherwise it
 * throws NullPointerException naming the first absent ID.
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

public final class FragmentJiraLinkedEntitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final OGViewPager viewPager;

  /**
   * Private, so only bind creates instances, and only after all three children are found.
   */
  private FragmentJiraLinkedEntitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutContainer,
      @NonNull OGViewPager viewPager) {
    this.rootView = rootView;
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
  public static FragmentJiraLinkedEntitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiraLinkedEntitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it while attachToRoot stays false.
    // Attaching below happens only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jira_linked_entities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiraLinkedEntitiesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return. Because id is set before each
    // search, it holds the missing ID after a break.
    missingId: {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentJiraLinkedEntitiesBinding((ConstraintLayout) rootView, tabLayout,
          tabLayoutContainer, viewPager);
    }
    // For example, if tab_layout is found but tab_layout_container is not, id holds
    // R.id.tab_layout_container, view_pager is never searched, and that ID's resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
