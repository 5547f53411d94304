/*
 * Binds a FrameLayout-rooted layout that holds a single JiraIssueView, exposed as issueView.
 * inflate builds the view tree and hands it to bind. bind either returns an instance wrapping the
 * root and the issue view, or throws a NullPointerException naming issue_view when that child is
 * absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView;

public final class ItemJiraSearchEntityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JiraIssueView issueView;

  /**
   * Only bind calls this, and only after the lookup has returned a non-null view.
   */
  private ItemJiraSearchEntityBinding(@NonNull FrameLayout rootView,
      @NonNull JiraIssueView issueView) {
    this.rootView = rootView;
    this.issueView = issueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiraSearchEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiraSearchEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching through addView afterwards keeps root
    // pointing at the inflated layout root rather than at parent.
    View root = inflater.inflate(R.layout.item_jira_search_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiraSearchEntityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.issue_view;
      // The value is assigned as a JiraIssueView, so a child with this id of another type fails
      // with a ClassCastException here instead of taking the break path.
      JiraIssueView issueView = ViewBindings.findChildViewById(rootView, id);
      if (issueView == null) {
        break missingId;
      }

      return new ItemJiraSearchEntityBinding((FrameLayout) rootView, issueView);
    }
    // For a missing issue_view the message ends in "com.brinolix.opsgenie:id/issue_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
