/*
 * Binds the item_jira_linked_issues_section_header layout, whose one required child is a header
 * text view. Both inflate overloads end in bind, which can also be applied to a root inflated
 * elsewhere. bind throws, naming the ID, if the header view is absent.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemJiraLinkedIssuesSectionHeaderBinding implements ViewBinding {
  /**
   * Root of the header layout, returned by getRoot after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewHeader;

  private ItemJiraLinkedIssuesSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiraLinkedIssuesSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiraLinkedIssuesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned, with parent used only for layout
    // params. Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.item_jira_linked_issues_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiraLinkedIssuesSectionHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child view; breaks out with its ID if it is missing.
    int id;
    // With a single lookup, a break here always means text_view_header was not found, and id
    // already holds that ID.
    missingId: {
      id = R.id.text_view_header;
      OGTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemJiraLinkedIssuesSectionHeaderBinding((ConstraintLayout) rootView,
          textViewHeader);
    }
    // getResourceName supplies the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
