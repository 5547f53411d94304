/*
 * Gives a fragment typed access to the postmortem attachment layout: a refreshable list and an
 * empty-state block for attachments. The inflate methods inflate the layout and pass the root to
 * bind. bind checks the three children in turn and then calls the private constructor. A missing
 * child throws with its id named, so no partly filled binding is returned.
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

public final class FragmentPostmortemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the attachment-specific empty-state binding, not the generic recycler empty-state binding
   * found in other pages.
   */
  @NonNull
  public final LayoutEmptyAttachmentStateBinding layoutEmptyState;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind after all three children are found.
   */
  private FragmentPostmortemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyAttachmentStateBinding layoutEmptyState,
      @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostmortemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostmortemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated view itself is returned. The parent only gives
    // the root LayoutParams.
    View root = inflater.inflate(R.layout.fragment_postmortem_attachment, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostmortemAttachmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Binding the included layout here makes any fault inside it throw before recycler_view is
      // looked up.
      LayoutEmptyAttachmentStateBinding binding_layoutEmptyState = LayoutEmptyAttachmentStateBinding.bind(layoutEmptyState);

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

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentPostmortemAttachmentBinding((ConstraintLayout) rootView,
          binding_layoutEmptyState, recyclerView, swipeRefresh);
    }
    // For a missing recycler_view, the message would end in :id/recycler_view, the package:id/name
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
