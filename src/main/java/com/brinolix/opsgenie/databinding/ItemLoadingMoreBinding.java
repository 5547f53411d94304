/*
 * Binds the loading-more row: a ConstraintLayout holding a MaterialProgressBar and two Space
 * views. inflate creates the tree and passes it to bind. bind finds progress_bar, space_bottom and
 * space_top in that order and stops at the first one that is absent, reporting its resource name
 * in a NullPointerException. A returned binding holds all four views as non-null references.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * Private; bind is its only caller, and only once all three lookups have succeeded.
   */
  private ItemLoadingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar progressBar, @NonNull Space spaceBottom,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only so the inflater can create fitting layout params. When
    // attachToParent is true it must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both progress_bar and space_top are
      // missing, the message names progress_bar, because the break happens at the first failure.
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new ItemLoadingMoreBinding((ConstraintLayout) rootView, progressBar, spaceBottom,
          spaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
