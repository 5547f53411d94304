/*
 * Binds the fragment_select_api_integration layout, whose ConstraintLayout root holds a search
 * field, a list, a toolbar and a status bar view, to four final fields. inflate creates the view
 * tree and passes its root to bind, and bind also works on a root inflated elsewhere. bind checks
 * the views in declaration order and throws on the first absent one, so an instance exists only
 * when all four were found.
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
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class FragmentSelectApiIntegrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGEditText editTextSearch;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Reachable only from bind, so each field is assigned a view that was actually found.
   */
  private FragmentSelectApiIntegrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGEditText editTextSearch, @NonNull OGRecyclerView recyclerView,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectApiIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectApiIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, so bind gets that root even
    // when attaching is requested.
    View root = inflater.inflate(R.layout.fragment_select_api_integration, parent, false);
    // parent must not be null here, because attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectApiIntegrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      OGEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentSelectApiIntegrationBinding((ConstraintLayout) rootView, editTextSearch,
          recyclerView, toolbar, viewStatusBar);
    }
    // The resource name, e.g. "com.brinolix.opsgenie:id/toolbar", identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If both edit_text_search and toolbar are absent, only edit_text_search is named, because
    // lookups stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
