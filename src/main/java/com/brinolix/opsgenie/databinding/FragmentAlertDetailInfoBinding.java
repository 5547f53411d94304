/*
 * Binds the alert detail info layout: a ConstraintLayout root with a transition banner, an endless
 * recycler view, a swipe-refresh wrapper and a thin toolbar line view. Inflation always hands the
 * layout's own root to bind, which checks the four children in field order and returns a holder of
 * final references or throws for the first one absent.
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
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner;

public final class FragmentAlertDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransitionBanner bannerTransition;

  @NonNull
  public final OGEndlessRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewToolbarLine;

  private FragmentAlertDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransitionBanner bannerTransition, @NonNull OGEndlessRecyclerView recyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.bannerTransition = bannerTransition;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root's layout_ attributes are not resolved into
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_detail_info, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true; the inflater
      // itself was told not to attach, so root is still the layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw with id still set to the failing lookup, so if
    // both recycler_view and view_toolbar_line are absent the message names recycler_view.
    missingId: {
      id = R.id.banner_transition;
      TransitionBanner bannerTransition = ViewBindings.findChildViewById(rootView, id);
      if (bannerTransition == null) {
        break missingId;
      }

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

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      return new FragmentAlertDetailInfoBinding((ConstraintLayout) rootView, bannerTransition,
          recyclerView, swipeRefresh, viewToolbarLine);
    }
    // For a missing recycler_view this gives "Missing required view with ID:
    // com.brinolix.opsgenie:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
