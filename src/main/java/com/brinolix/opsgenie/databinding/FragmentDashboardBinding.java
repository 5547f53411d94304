/*
 * Ties eight child views of the dashboard layout to final fields under a constraint layout root,
 * among them a settings button, a card container, a logo image, a recycler view and a
 * swipe-refresh layout. Every instance comes from bind, reached either directly or through
 * inflate. bind checks the eight IDs in the fixed order of the fields and fails on the first
 * absent one. The binding decides nothing about which views are shown; it only ensures each field
 * refers to a view of the declared type.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton buttonSettings;

  @NonNull
  public final OGCardView emptyDashboardContainerView;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTitle;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Parameter order matches the field declarations and the order in which bind looks views up, so
   * adding a view means changing the field, this constructor and bind together.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton buttonSettings, @NonNull OGCardView emptyDashboardContainerView,
      @NonNull AppCompatImageView imageViewLogo, @NonNull OGRecyclerView recyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTitle, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.emptyDashboardContainerView = emptyDashboardContainerView;
    this.imageViewLogo = imageViewLogo;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height from XML are not applied, so
    // this form suits callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // The add happens after inflation and before bind, so bind sees the same hierarchy either way.
    // If a lookup then fails, the exception is thrown with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.button_settings;
      // With eight lookups, the reported ID depends on position: if text_view_title and
      // view_toolbar_line are both missing, only text_view_title is named, because it is checked
      // seventh.
      AtlassianButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_container_view;
      OGCardView emptyDashboardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardContainerView == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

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

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // The cast is the last check, so a root of another type passes all eight lookups and only
      // then throws ClassCastException.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, buttonSettings,
          emptyDashboardContainerView, imageViewLogo, recyclerView, swipeRefresh,
          textViewDescription, textViewTitle, viewToolbarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
