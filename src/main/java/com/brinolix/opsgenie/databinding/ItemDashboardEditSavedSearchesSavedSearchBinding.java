/*
 * Binds a saved-search row with a ConstraintLayout root that holds two image views and one text
 * view. Either inflate method produces a root that is detached or added to a parent, then hands it
 * to bind. bind checks the three children in order, throws on the first one that is missing, and
 * otherwise builds the object with the root cast to ConstraintLayout.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemDashboardEditSavedSearchesSavedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDrag;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final OGTextView textViewSavedSearch;

  /**
   * Private, so the three view references always come from a bind call that succeeded.
   */
  private ItemDashboardEditSavedSearchesSavedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDrag, @NonNull AppCompatImageView imageViewIcon,
      @NonNull OGTextView textViewSavedSearch) {
    this.rootView = rootView;
    this.imageViewDrag = imageViewDrag;
    this.imageViewIcon = imageViewIcon;
    this.textViewSavedSearch = textViewSavedSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesSavedSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesSavedSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attaching is left to addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_edit_saved_searches_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesSavedSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_drag;
      // Both image views have the same type, so only their ids tell them apart. The lookups run
      // drag, then icon, then text, so if the drag and text views are both absent the error names
      // image_view_drag.
      AppCompatImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_saved_search;
      OGTextView textViewSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDashboardEditSavedSearchesSavedSearchBinding((ConstraintLayout) rootView,
          imageViewDrag, imageViewIcon, textViewSavedSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
