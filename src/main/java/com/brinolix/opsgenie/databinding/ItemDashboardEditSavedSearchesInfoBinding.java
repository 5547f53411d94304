/*
 * Binds an info row whose ConstraintLayout root holds one required text view. Inflation follows
 * the same path as the other bindings: the layout is inflated detached, optionally added to the
 * parent, and then passed to bind. bind either finds the text view or throws an exception that
 * names its id.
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

public final class ItemDashboardEditSavedSearchesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewInfo;

  /**
   * Only called from bind, once the info text view has been found.
   */
  private ItemDashboardEditSavedSearchesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewInfo) {
    this.rootView = rootView;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than through the inflater, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_edit_saved_searches_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_view_info;
      OGTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        // With a single lookup, the error path is reached only when text_view_info is missing, so
        // the message always names that id.
        break missingId;
      }

      return new ItemDashboardEditSavedSearchesInfoBinding((ConstraintLayout) rootView,
          textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
