/*
 * Gives typed access to one row of the item_bottom_sheet_single_selection layout: a selection
 * OGTextView and a divider under a ConstraintLayout root. inflate creates the row and calls bind,
 * which finds both children or throws naming the missing one.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemBottomSheetSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewSelection;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build one, and it passes only views that it has already
   * null-checked.
   */
  private ItemBottomSheetSingleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewSelection, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewSelection = textViewSelection;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; when attachToParent is true, addView attaches the
    // row, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bottom_sheet_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetSingleSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // Two lookups in order; if both views are missing, text_view_selection is the one named
    // because it is checked first.
    missingId: {
      id = R.id.text_view_selection;
      OGTextView textViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelection == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ItemBottomSheetSingleSelectionBinding((ConstraintLayout) rootView, textViewSelection,
          viewDivider);
    }
    // Converts id to its package:id/entry resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
