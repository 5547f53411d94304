/*
 * Binds the dialog layout for removing responders from an incident to typed references for eight
 * named children and its ConstraintLayout root. One child is an included layout, so its field is
 * another binding built by LayoutRecyclerViewEmptyStateBinding.bind, not a plain view. The inflate
 * overloads feed bind, which resolves IDs in a fixed order and throws on the first one that is
 * absent. Only a fully resolved set reaches the private constructor.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentRemoveRespondersOfIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonRemoveResponders;

  /**
   * Holds the nested binding for the included empty-state layout; callers reach its views through
   * this object rather than through a plain View field.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  @NonNull
  public final View viewToolbarLine;

  @NonNull
  public final View viewUserInteraction;

  private DialogFragmentRemoveRespondersOfIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonRemoveResponders,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar,
      @NonNull View viewToolbarLine, @NonNull View viewUserInteraction) {
    // Stores the references bind has already null-checked, so no field here is ever null.
    this.rootView = rootView;
    this.buttonRemoveResponders = buttonRemoveResponders;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
    this.viewToolbarLine = viewToolbarLine;
    this.viewUserInteraction = viewUserInteraction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRemoveRespondersOfIncidentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRemoveRespondersOfIncidentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // casts; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_remove_responders_of_incident, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRemoveRespondersOfIncidentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // The ID is camelCase in the layout, unlike the underscore IDs below, so it is referenced as
      // R.id.buttonRemoveResponders.
      id = R.id.buttonRemoveResponders;
      AppCompatButton buttonRemoveResponders = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveResponders == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      // The include's root is first found as a plain View so its presence can be checked like any
      // other ID before the nested binding is built from it.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is already built even if a later
      // ID turns out to be absent and the method throws.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.recycler_view;
      OGEndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      id = R.id.view_user_interaction;
      View viewUserInteraction = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInteraction == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, into the constructor. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogFragmentRemoveRespondersOfIncidentBinding((ConstraintLayout) rootView,
          buttonRemoveResponders, binding_layoutEmptyState, recyclerView, swipeRefresh, toolbar,
          viewStatusBar, viewToolbarLine, viewUserInteraction);
    }
    // Resolves the int ID to its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
