/*
 * Binds a layout that exposes no child views, so the object carries only its ConstraintLayout
 * root.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;

public final class ItemDashboardEditSavedSearchesEmptySelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root because bind looks up no children for this layout.
   */
  private ItemDashboardEditSavedSearchesEmptySelectedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesEmptySelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesEmptySelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_edit_saved_searches_empty_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesEmptySelectedBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast below are the only
    // validation. The cast throws ClassCastException when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDashboardEditSavedSearchesEmptySelectedBinding((ConstraintLayout) rootView);
  }
}
