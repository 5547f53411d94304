/*
 * Holds the fragment_zoom_redirection layout's join button, info text view, toolbar and a
 * ConstraintLayout named zoomLogoView as final fields. Both inflate overloads inflate the layout
 * and forward the root to bind, and bind can also wrap a root the caller already inflated. bind
 * resolves the four IDs in order and creates the holder only when all exist; otherwise it throws
 * with the first missing ID.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class FragmentZoomRedirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton joinButton;

  @NonNull
  public final OGTextView textViewInfo;

  @NonNull
  public final OGToolbar toolbar;

  /**
   * Typed as ConstraintLayout, so the view behind this ID must be one, or the assignment after the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout zoomLogoView;

  private FragmentZoomRedirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton joinButton, @NonNull OGTextView textViewInfo,
      @NonNull OGToolbar toolbar, @NonNull ConstraintLayout zoomLogoView) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.textViewInfo = textViewInfo;
    this.toolbar = toolbar;
    this.zoomLogoView = zoomLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asks, and attaching is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_zoom_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomRedirectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.join_button;
      AtlassianButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      OGTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoom_logo_view;
      ConstraintLayout zoomLogoView = ViewBindings.findChildViewById(rootView, id);
      if (zoomLogoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentZoomRedirectionBinding((ConstraintLayout) rootView, joinButton,
          textViewInfo, toolbar, zoomLogoView);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
