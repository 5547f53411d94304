/*
 * Binds the item_jira_linked_issues_section_issue layout, whose root is a FrameLayout holding a
 * CardView and a JiraIssueView. Layouts arrive either through the inflate overloads, which
 * inflate, optionally attach and then call bind, or through bind directly. bind requires both
 * children and throws with the first missing ID if either is absent.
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

public final class ItemJiraLinkedIssuesSectionIssueBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike a ConstraintLayout root, because bind casts the supplied root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final JiraIssueView issueView;

  private ItemJiraLinkedIssuesSectionIssueBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull JiraIssueView issueView) {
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
  public static ItemJiraLinkedIssuesSectionIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiraLinkedIssuesSectionIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot returns the inflated FrameLayout itself, with parent used only for
    // layout params. That root is what bind casts and stores.
    View root = inflater.inflate(R.layout.item_jira_linked_issues_section_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiraLinkedIssuesSectionIssueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failed one. For example, if
    // card_view exists but issue_view does not, the message names issue_view.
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

      // Reached only when both lookups succeed. A root that is not a FrameLayout makes the cast
      // throw ClassCastException.
      return new ItemJiraLinkedIssuesSectionIssueBinding((FrameLayout) rootView, cardView,
          issueView);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
