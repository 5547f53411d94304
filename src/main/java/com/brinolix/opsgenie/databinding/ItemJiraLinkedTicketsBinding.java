/*
 * Gives typed access to the card view and Jira issue view of a list item layout whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind looks up the children by id in a fixed
 * order and builds an instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Once an instance exists, its public fields and
 * getRoot need no null checks.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView;

public final class ItemJiraLinkedTicketsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose FrameLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final JiraIssueView issueView;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ItemJiraLinkedTicketsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull JiraIssueView issueView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.issueView = issueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiraLinkedTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiraLinkedTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. The add is done separately below, so bind still receives the layout
    // root. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_jira_linked_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiraLinkedTicketsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.issue_view;
      JiraIssueView issueView = ViewBindings.findChildViewById(rootView, id);
      if (issueView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ItemJiraLinkedTicketsBinding((FrameLayout) rootView, cardView, issueView);
    }
    // Gives package:type/entry, e.g. "com.brinolix.opsgenie:id/card_view" when card_view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
