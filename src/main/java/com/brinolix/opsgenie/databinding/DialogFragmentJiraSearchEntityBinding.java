/*
 * Binds the Jira search dialog layout to typed references for its six named child views and its
 * ConstraintLayout root. Each inflate overload inflates the layout and passes the result to bind.
 * bind resolves every ID in a fixed order and constructs the object only when all six are found.
 * Otherwise it throws, so callers can use the public fields without null checks.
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
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentJiraSearchEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGEditText editTextSearchEntity;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewEntityLabel;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentJiraSearchEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGEditText editTextSearchEntity, @NonNull OGRecyclerView recyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewEntityLabel,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    // Set once here from lookups that bind has already checked, so none of these fields can be
    // null afterwards.
    this.editTextSearchEntity = editTextSearchEntity;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textViewEntityLabel = textViewEntityLabel;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJiraSearchEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJiraSearchEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_jira_search_entity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJiraSearchEntityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // Checked first: if edit_text_search_entity is absent, the exception names it and the other
      // five views are never searched for.
      id = R.id.edit_text_search_entity;
      OGEditText editTextSearchEntity = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchEntity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_entity_label;
      OGTextView textViewEntityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntityLabel == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after every lookup
      // has succeeded.
      return new DialogFragmentJiraSearchEntityBinding((ConstraintLayout) rootView,
          editTextSearchEntity, recyclerView, swipeRefresh, textViewEntityLabel, toolbar,
          viewStatusBar);
    }
    // Converts the int ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
