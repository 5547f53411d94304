/*
 * Binds the item_dashboard_saved_search_list layout, whose root is a ConstraintLayout, to three
 * typed child views. inflate builds the tree and calls bind, which either returns the binding or
 * throws, naming the first id it could not find.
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

@SuppressWarnings("ALL")
public final class ItemDashboardSavedSearchListBinding implements ViewBinding {
  /**
   * Unlike the card bindings, this root is a ConstraintLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  /**
   * Declared as a plain View, so any view type under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final OGTextView textViewSavedSearch;

  /**
   * Private, so bind's null checks always precede construction.
   */
  private ItemDashboardSavedSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull View line,
      @NonNull OGTextView textViewSavedSearch) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.line = line;
    this.textViewSavedSearch = textViewSavedSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSavedSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSavedSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.item_dashboard_saved_search_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSavedSearchListBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out to the error path, with id still set to that
    // lookup's resource.
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_view_saved_search;
      OGTextView textViewSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearch == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemDashboardSavedSearchListBinding((ConstraintLayout) rootView, icArrow, line,
          textViewSavedSearch);
    }
    // Example: if ic_arrow is missing, the first lookup already fails and the message names
    // ic_arrow. Neither line nor text_view_saved_search is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
