/*
 * Binds a header layout made of a single text view, which is returned both as the root and as
 * textViewHeader.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemDashboardEditSavedSearchesHeaderBinding implements ViewBinding {
  @NonNull
  private final OGTextView rootView;

  @NonNull
  public final OGTextView textViewHeader;

  private ItemDashboardEditSavedSearchesHeaderBinding(@NonNull OGTextView rootView,
      @NonNull OGTextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public OGTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The parent, when given, only supplies layout
    // parameters, and addView does the attaching, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_edit_saved_searches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEditSavedSearchesHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header field is just the root cast to its text view type. Both fields therefore refer to
    // the same object, and a root of a different type throws at this cast.
    OGTextView textViewHeader = (OGTextView) rootView;

    return new ItemDashboardEditSavedSearchesHeaderBinding((OGTextView) rootView, textViewHeader);
  }
}
