/*
 * Holds typed references to the eight required child views of the view_jira_issue layout, found
 * under one root view. inflate attaches the layout to a parent and binds against that parent. bind
 * looks up each child in a fixed order and either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGAvatarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ViewJiraIssueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a helper view rather than content, but bind still requires it. A
   * layout without barrier_right_bound fails to bind just as one missing a visible child does.
   */
  @NonNull
  public final Barrier barrierRightBound;

  @NonNull
  public final FrameLayout buttonRemove;

  @NonNull
  public final AppCompatImageView imageViewIssueType;

  @NonNull
  public final AppCompatImageView imageViewPriority;

  @NonNull
  public final OGTextView issueKey;

  @NonNull
  public final OGTextView textViewIssueStatus;

  @NonNull
  public final OGTextView textViewSummary;

  @NonNull
  public final OGAvatarView viewAvatarAssignee;

  /**
   * Private and only reached from bind once all eight lookups have succeeded.
   */
  private ViewJiraIssueBinding(@NonNull View rootView, @NonNull Barrier barrierRightBound,
      @NonNull FrameLayout buttonRemove, @NonNull AppCompatImageView imageViewIssueType,
      @NonNull AppCompatImageView imageViewPriority, @NonNull OGTextView issueKey,
      @NonNull OGTextView textViewIssueStatus, @NonNull OGTextView textViewSummary,
      @NonNull OGAvatarView viewAvatarAssignee) {
    this.rootView = rootView;
    this.barrierRightBound = barrierRightBound;
    this.buttonRemove = buttonRemove;
    this.imageViewIssueType = imageViewIssueType;
    this.imageViewPriority = imageViewPriority;
    this.issueKey = issueKey;
    this.textViewIssueStatus = textViewIssueStatus;
    this.textViewSummary = textViewSummary;
    this.viewAvatarAssignee = viewAvatarAssignee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the inflated views are attached to parent, the returned binding's root is that parent,
   * and bind searches it for the children.
   */
  @NonNull
  public static ViewJiraIssueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_jira_issue, parent);
    return bind(parent);
  }

  /**
   * The id of each child is stored before its lookup, so an early exit from the labeled block
   * leaves id pointing at the missing child. barrier_right_bound is checked first, so if it and
   * any later child are both absent, only barrier_right_bound is reported.
   */
  @NonNull
  public static ViewJiraIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier_right_bound;
      Barrier barrierRightBound = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightBound == null) {
        break missingId;
      }

      id = R.id.button_remove;
      FrameLayout buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.image_view_issue_type;
      AppCompatImageView imageViewIssueType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIssueType == null) {
        break missingId;
      }

      id = R.id.image_view_priority;
      AppCompatImageView imageViewPriority = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriority == null) {
        break missingId;
      }

      id = R.id.issue_key;
      OGTextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.text_view_issue_status;
      OGTextView textViewIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssueStatus == null) {
        break missingId;
      }

      id = R.id.text_view_summary;
      OGTextView textViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummary == null) {
        break missingId;
      }

      id = R.id.view_avatar_assignee;
      OGAvatarView viewAvatarAssignee = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarAssignee == null) {
        break missingId;
      }

      return new ViewJiraIssueBinding(rootView, barrierRightBound, buttonRemove, imageViewIssueType,
          imageViewPriority, issueKey, textViewIssueStatus, textViewSummary, viewAvatarAssignee);
    }
    // The resource name has the form package:id/entry, for example ending in id/issue_key when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
