/*
 * Binds the fragment_service_detail layout, a ConstraintLayout root holding an endless list, a
 * swipe-refresh container, a service header with its name text and a divider, to five final
 * fields. An inflate overload inflates the layout and passes the root to bind, and bind can also
 * be applied to a root inflated elsewhere. bind looks the views up in a fixed order and builds the
 * instance only when all five exist. Otherwise it throws, naming the first view it could not find.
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
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * Implements ViewBinding; getRoot below narrows the root to ConstraintLayout.
 */
public final class FragmentServiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewServiceName;

  @NonNull
  public final View viewDividerServiceContainer;

  /**
   * Private, so every instance comes from bind with all five views already found and non-null.
   */
  private FragmentServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGEndlessRecyclerView recyclerView, @NonNull ConstraintLayout serviceContainer,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewServiceName,
      @NonNull View viewDividerServiceContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.serviceContainer = serviceContainer;
    this.swipeRefresh = swipeRefresh;
    this.textViewServiceName = textViewServiceName;
    this.viewDividerServiceContainer = viewDividerServiceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_service_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block without the return means a lookup failed; id then names the missing view.
    missingId: {
      id = R.id.recycler_view;
      // The view under recycler_view must be an OGEndlessRecyclerView, otherwise the assignment
      // throws ClassCastException rather than breaking out.
      OGEndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.service_container;
      ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_service_name;
      OGTextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      id = R.id.view_divider_service_container;
      View viewDividerServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerServiceContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new FragmentServiceDetailBinding((ConstraintLayout) rootView, recyclerView,
          serviceContainer, swipeRefresh, textViewServiceName, viewDividerServiceContainer);
    }
    // Produces a readable name such as "com.brinolix.opsgenie:id/recycler_view" from the id of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss is reported: with service_container and swipe_refresh both absent, the
    // message names service_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
