/*
 * Gives typed access to the eight required child views of one dialog layout, so callers skip
 * repeated id lookups. Either inflate overload inflates the layout resource and passes the new
 * root to bind. bind resolves each child by id and hands them all to the private constructor, or
 * throws a NullPointerException naming the first id it could not find. An instance therefore
 * exists only when every child was found. Its fields are final and set once, and getRoot returns
 * the root the lookups ran against.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentIncidentEditResponseRolesOfResponderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewEditRolesForLabel;

  @NonNull
  public final OGTextView textViewResponderFullName;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  @NonNull
  public final View viewUserInteraction;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private DialogFragmentIncidentEditResponseRolesOfResponderBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton doneButton,
      @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull OGTextView textViewEditRolesForLabel, @NonNull OGTextView textViewResponderFullName,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar,
      @NonNull View viewUserInteraction) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textViewEditRolesForLabel = textViewEditRolesForLabel;
    this.textViewResponderFullName = textViewResponderFullName;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
    this.viewUserInteraction = viewUserInteraction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentIncidentEditResponseRolesOfResponderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentIncidentEditResponseRolesOfResponderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Inflating with attach set
    // to true would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_fragment_incident_edit_response_roles_of_responder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentIncidentEditResponseRolesOfResponderBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Lookups run
    // in the listed order: if both toolbar and view_status_bar are absent, the error reports
    // toolbar.
    missingId: {
      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      id = R.id.text_view_edit_roles_for_label;
      OGTextView textViewEditRolesForLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditRolesForLabel == null) {
        break missingId;
      }

      id = R.id.text_view_responder_full_name;
      OGTextView textViewResponderFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewResponderFullName == null) {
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

      id = R.id.view_user_interaction;
      View viewUserInteraction = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInteraction == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogFragmentIncidentEditResponseRolesOfResponderBinding((ConstraintLayout) rootView,
          doneButton, recyclerView, swipeRefresh, textViewEditRolesForLabel,
          textViewResponderFullName, toolbar, viewStatusBar, viewUserInteraction);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // done_button shows up as a name ending in id/done_button rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
