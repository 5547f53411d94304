/*
 * Binds the item_dashboard_saved_search layout to typed view fields. inflate builds the tree and
 * passes its root to bind. bind finds six required children, including a LinearLayout and a Space,
 * and either constructs the binding or throws, naming the first missing id. The root must be an
 * OGCardView.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

@SuppressWarnings("ALL")
public final class ItemDashboardSavedSearchBinding implements ViewBinding {
  @NonNull
  private final OGCardView rootView;

  /**
   * The LinearLayout found under R.id.container, non-null after bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar refreshProgressBar;

  @NonNull
  public final OGTextView savedSearchTitle;

  /**
   * Typed as android.widget.Space, so the view under space_empty_state_extra must be a Space for
   * bind to succeed.
   */
  @NonNull
  public final Space spaceEmptyStateExtra;

  @NonNull
  public final OGTextView textViewEmpty;

  /**
   * Private, so every instance has passed through bind's null checks.
   */
  private ItemDashboardSavedSearchBinding(@NonNull OGCardView rootView,
      @NonNull LinearLayout container, @NonNull MaterialProgressBar progressBar,
      @NonNull MaterialProgressBar refreshProgressBar, @NonNull OGTextView savedSearchTitle,
      @NonNull Space spaceEmptyStateExtra, @NonNull OGTextView textViewEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.refreshProgressBar = refreshProgressBar;
    this.savedSearchTitle = savedSearchTitle;
    this.spaceEmptyStateExtra = spaceEmptyStateExtra;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_dashboard_saved_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSavedSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.container;
      // Each assignment narrows the found View to the declared type; if the view under an id has a
      // different type, the assignment throws ClassCastException instead of returning null.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      MaterialProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.saved_search_title;
      OGTextView savedSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchTitle == null) {
        break missingId;
      }

      id = R.id.space_empty_state_extra;
      Space spaceEmptyStateExtra = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmptyStateExtra == null) {
        break missingId;
      }

      id = R.id.text_view_empty;
      OGTextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The cast to OGCardView fails for any other root type.
      return new ItemDashboardSavedSearchBinding((OGCardView) rootView, container, progressBar,
          refreshProgressBar, savedSearchTitle, spaceEmptyStateExtra, textViewEmpty);
    }
    // Example: with saved_search_title missing, the container, progress_bar and
    // refresh_progress_bar lookups succeed, and the message names saved_search_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
