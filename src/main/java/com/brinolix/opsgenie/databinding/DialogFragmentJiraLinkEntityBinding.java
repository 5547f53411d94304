/*
 * Binds the Jira link dialog layout to typed references for its eleven named child views and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each view up by resource
 * ID in a fixed order. It then either builds the object through the private constructor or throws,
 * so no instance exists with an absent view. Callers keep the returned object, read its public
 * final fields, and use getRoot to reach the top-level view.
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
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentJiraLinkEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonLink;

  @NonNull
  public final AppCompatButton buttonSearchIssue;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final JiraIssueView issueView;

  @NonNull
  public final OGCardView issueViewContainer;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewEntityTypeLabel;

  @NonNull
  public final OGTextView textViewRelationType;

  @NonNull
  public final OGTextView textViewRelationTypeLabel;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private DialogFragmentJiraLinkEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonLink, @NonNull AppCompatButton buttonSearchIssue,
      @NonNull ConstraintLayout content, @NonNull JiraIssueView issueView,
      @NonNull OGCardView issueViewContainer, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull OGTextView textViewEntityTypeLabel, @NonNull OGTextView textViewRelationType,
      @NonNull OGTextView textViewRelationTypeLabel, @NonNull OGToolbar toolbar,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.buttonSearchIssue = buttonSearchIssue;
    this.content = content;
    this.issueView = issueView;
    this.issueViewContainer = issueViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.textViewEntityTypeLabel = textViewEntityTypeLabel;
    this.textViewRelationType = textViewRelationType;
    this.textViewRelationTypeLabel = textViewRelationTypeLabel;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJiraLinkEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so attributes
    // that depend on a parent are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJiraLinkEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent only supplies
    // layout params, and the addView below does the attaching. This keeps the returned view equal
    // to the layout's own root rather than the parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.dialog_fragment_jira_link_entity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJiraLinkEntityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // Worked case: if button_link is found but button_search_issue is not, the block exits with
      // id equal to R.id.button_search_issue, and the nine lookups after it never run.
      id = R.id.button_link;
      AppCompatButton buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.button_search_issue;
      AppCompatButton buttonSearchIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchIssue == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.issue_view;
      JiraIssueView issueView = ViewBindings.findChildViewById(rootView, id);
      if (issueView == null) {
        break missingId;
      }

      id = R.id.issue_view_container;
      OGCardView issueViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_entity_type_label;
      OGTextView textViewEntityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntityTypeLabel == null) {
        break missingId;
      }

      id = R.id.text_view_relation_type;
      OGTextView textViewRelationType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelationType == null) {
        break missingId;
      }

      id = R.id.text_view_relation_type_label;
      OGTextView textViewRelationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelationTypeLabel == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another type reaches
      // this point only after every lookup succeeds, and then throws ClassCastException.
      return new DialogFragmentJiraLinkEntityBinding((ConstraintLayout) rootView, buttonLink,
          buttonSearchIssue, content, issueView, issueViewContainer, swipeRefresh,
          textViewEntityTypeLabel, textViewRelationType, textViewRelationTypeLabel, toolbar,
          viewStatusBar);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // absent view by its XML ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
