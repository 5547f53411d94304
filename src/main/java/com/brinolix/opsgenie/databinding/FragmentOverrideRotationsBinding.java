/*
 * Gives a fragment typed access to the override rotations layout: an add button, a schedule name
 * row with its divider, a notice text, a refreshable list and an empty-state block. The inflate
 * methods inflate the layout and pass its root to bind. bind can also be called directly on an
 * existing root. bind checks nine required children in turn and builds the instance through the
 * private constructor only when every one is present. Otherwise it throws an exception naming the
 * first id that was not found.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentOverrideRotationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton buttonAddOverride;

  /**
   * Wraps the included empty-state layout in its own binding, so that layout's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

  @NonNull
  public final OGRecyclerView recyclerView;

  /**
   * A ConstraintLayout nested inside the root. It is found by id and is separate from rootView.
   */
  @NonNull
  public final ConstraintLayout scheduleNameContainer;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewNotice;

  @NonNull
  public final OGTextView textViewScheduleName;

  @NonNull
  public final View viewDividerScheduleName;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Private, so outside code cannot build a binding with views missing. Only bind calls it after
   * all lookups pass.
   */
  private FragmentOverrideRotationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton buttonAddOverride,
      @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState,
      @NonNull OGRecyclerView recyclerView,
      @NonNull ConstraintLayout scheduleNameContainer,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewNotice,
      @NonNull OGTextView textViewScheduleName, @NonNull View viewDividerScheduleName,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.buttonAddOverride = buttonAddOverride;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerView = recyclerView;
    this.scheduleNameContainer = scheduleNameContainer;
    this.swipeRefresh = swipeRefresh;
    this.textViewNotice = textViewNotice;
    this.textViewScheduleName = textViewScheduleName;
    this.viewDividerScheduleName = viewDividerScheduleName;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverrideRotationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverrideRotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root. If
    // the inflater attached the view, it would return the parent instead of the inflated layout.
    View root = inflater.inflate(R.layout.fragment_override_rotations, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverrideRotationsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break from this labeled block skips the return and goes straight to the exception.
    missingId: {
      id = R.id.button_add_override;
      AtlassianButton buttonAddOverride = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOverride == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The included layout is bound at once. A view missing inside it makes that nested bind
      // throw before recycler_view is even looked up.
      LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_name_container;
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported.
      ConstraintLayout scheduleNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_notice;
      OGTextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_name;
      OGTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      id = R.id.view_divider_schedule_name;
      View viewDividerScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerScheduleName == null) {
        break missingId;
      }

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentOverrideRotationsBinding((ConstraintLayout) rootView, buttonAddOverride,
          binding_layoutEmptyState, recyclerView, scheduleNameContainer, swipeRefresh, textViewNotice,
          textViewScheduleName, viewDividerScheduleName, viewToolbarLine);
    }
    // The resource name has the package:id/name form, for example ending in :id/text_view_notice
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
