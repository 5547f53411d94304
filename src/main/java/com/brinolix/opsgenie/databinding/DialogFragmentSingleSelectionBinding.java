/*
 * Builds and holds typed references to the views of a single-selection dialog layout: a
 * LinearLayout root containing a line view, an OGRecyclerView and an OGTextView title. inflate
 * turns the layout resource into views and hands the root to bind, and bind can also be called on
 * a tree built elsewhere. bind resolves every required child by id before the private constructor
 * runs, so a returned binding never has a null field.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class DialogFragmentSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGTextView title;

  private DialogFragmentSingleSelectionBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull OGRecyclerView recyclerView, @NonNull OGTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so parent only supplies LayoutParams for the
    // root, and attaching happens by hand below once inflation is done.
    View root = inflater.inflate(R.layout.dialog_fragment_single_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSingleSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      OGTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout, and it is
      // reached only once all three lookups have found a view.
      return new DialogFragmentSingleSelectionBinding((LinearLayout) rootView, line, recyclerView,
          title);
    }
    // The name has the form package:id/entry; for example, it ends in id/title when only the title
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
