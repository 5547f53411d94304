/*
 * Binds the alerts screen layout: a ConstraintLayout root with a transition banner, a multi-select
 * action bar made of a container and four buttons, a tab strip in its container and a pager.
 * Inflation always hands the layout's own root to bind, which checks all nine children in one
 * fixed order and either returns a holder of final references or throws, naming the first child
 * absent. Callers reach the multi-select buttons, tabs and pager directly through the public
 * fields.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGViewPager;
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner;

public final class FragmentAlertsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerTransition;

  @NonNull
  public final AtlassianButton multiSelectAckAction;

  /**
   * Looked up from the root like the buttons; bind does not check whether the buttons sit inside
   * it.
   */
  @NonNull
  public final ConstraintLayout multiSelectActionsContainer;

  @NonNull
  public final AtlassianButton multiSelectAllActions;

  @NonNull
  public final AtlassianButton multiSelectCloseAction;

  @NonNull
  public final AtlassianButton multiSelectUnackAction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final OGViewPager viewPager;

  private FragmentAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerTransition, @NonNull AtlassianButton multiSelectAckAction,
      @NonNull ConstraintLayout multiSelectActionsContainer,
      @NonNull AtlassianButton multiSelectAllActions,
      @NonNull AtlassianButton multiSelectCloseAction,
      @NonNull AtlassianButton multiSelectUnackAction, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull OGViewPager viewPager) {
    this.rootView = rootView;
    this.bannerTransition = bannerTransition;
    this.multiSelectAckAction = multiSelectAckAction;
    this.multiSelectActionsContainer = multiSelectActionsContainer;
    this.multiSelectAllActions = multiSelectAllActions;
    this.multiSelectCloseAction = multiSelectCloseAction;
    this.multiSelectUnackAction = multiSelectUnackAction;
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
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The nine lookups run in field order, and the first break wins: if multi_select_all_actions
    // and view_pager are both missing, the message names multi_select_all_actions, checked fourth.
    missingId: {
      id = R.id.banner_transition;
      TransitionBanner bannerTransition = ViewBindings.findChildViewById(rootView, id);
      if (bannerTransition == null) {
        break missingId;
      }

      id = R.id.multi_select_ack_action;
      // The type comes from the variable, so a view with this id but another class throws
      // ClassCastException instead of being reported as missing.
      AtlassianButton multiSelectAckAction = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectAckAction == null) {
        break missingId;
      }

      id = R.id.multi_select_actions_container;
      ConstraintLayout multiSelectActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectActionsContainer == null) {
        break missingId;
      }

      id = R.id.multi_select_all_actions;
      AtlassianButton multiSelectAllActions = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectAllActions == null) {
        break missingId;
      }

      id = R.id.multi_select_close_action;
      AtlassianButton multiSelectCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectCloseAction == null) {
        break missingId;
      }

      id = R.id.multi_select_unack_action;
      AtlassianButton multiSelectUnackAction = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectUnackAction == null) {
        break missingId;
      }

      // Tab strip and pager are only located here; nothing in bind links the tabs to the pager,
      // which is left to the caller.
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

      // Only reached once all nine children were found; the cast then requires a ConstraintLayout
      // root or throws ClassCastException.
      return new FragmentAlertsBinding((ConstraintLayout) rootView, bannerTransition,
          multiSelectAckAction, multiSelectActionsContainer, multiSelectAllActions,
          multiSelectCloseAction, multiSelectUnackAction, tabLayout, tabLayoutContainer, viewPager);
    }
    // For example: "Missing required view with ID:
    // com.brinolix.opsgenie:id/multi_select_ack_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
