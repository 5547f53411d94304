/*
 * Binds the views of the fragment_jira_linked_issues_list layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind looks up seven child views by id in a fixed order and gives them, with the
 * root, to the private constructor. The first lookup that returns null ends the search with a
 * NullPointerException naming that id, so a binding object exists only when every field holds a
 * view.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentJiraLinkedIssuesListBinding implements ViewBinding {
   /**
    * Held privately and returned by getRoot; it is the view passed to bind, cast to
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Every public field is final and non-null, because the constructor runs only after bind has
    * found each view, and the fields refer to views in the inflated hierarchy itself.
    */
   @NonNull public final AtlassianButton buttonEmptyStateLinkIssue;
   @NonNull public final ConstraintLayout emptyState;
   @NonNull public final AppCompatImageView imageViewEmptyStateIcon;

   @NonNull public final OGRecyclerView recyclerView;

   @NonNull public final OGSwipeRefreshLayout swipeRefresh;
   @NonNull public final OGTextView textViewEmptyStateDescription;
   @NonNull public final OGTextView textViewEmptyStateTitle;

   private FragmentJiraLinkedIssuesListBinding(@NonNull ConstraintLayout rootView,
       @NonNull AtlassianButton buttonEmptyStateLinkIssue, @NonNull ConstraintLayout emptyState,
       @NonNull AppCompatImageView imageViewEmptyStateIcon, @NonNull OGRecyclerView recyclerView,
       @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewEmptyStateDescription,
       @NonNull OGTextView textViewEmptyStateTitle) {
      this.rootView = rootView;
      this.buttonEmptyStateLinkIssue = buttonEmptyStateLinkIssue;
      this.emptyState = emptyState;
      this.imageViewEmptyStateIcon = imageViewEmptyStateIcon;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.textViewEmptyStateDescription = textViewEmptyStateDescription;
      this.textViewEmptyStateTitle = textViewEmptyStateTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with a null parent and no attaching, so the inflater has no container from which to
    * build layout params for the root.
    */
   @NonNull
   public static FragmentJiraLinkedIssuesListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentJiraLinkedIssuesListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can create layout params that suit it; attaching
      // stays false here and is done by hand below.
      View root = inflater.inflate(R.layout.fragment_jira_linked_issues_list, parent, false);
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentJiraLinkedIssuesListBinding bind(@NonNull View rootView) {
      // Each lookup records its id first so a missing view can be named in the exception.
      int id;
      // A failed lookup breaks out of this block with id still holding the absent view's id; the
      // order is fixed, so if both empty_state and recycler_view are missing, the break comes at
      // empty_state and that id is reported.
      missingId: {
        id = R.id.button_empty_state_link_issue;
        AtlassianButton buttonEmptyStateLinkIssue = ViewBindings.findChildViewById(rootView, id);
        if (buttonEmptyStateLinkIssue == null) {
          break missingId;
        }

        id = R.id.empty_state;
        ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
        if (emptyState == null) {
          break missingId;
        }

        id = R.id.image_view_empty_state_icon;
        AppCompatImageView imageViewEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageViewEmptyStateIcon == null) {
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

        id = R.id.text_view_empty_state_description;
        OGTextView textViewEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
        if (textViewEmptyStateDescription == null) {
          break missingId;
        }

        id = R.id.text_view_empty_state_title;
        OGTextView textViewEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewEmptyStateTitle == null) {
          break missingId;
        }

        // Reached only when all seven lookups succeed; the root is cast here, so a root that is
        // not a ConstraintLayout throws ClassCastException at this point instead of the
        // missing-view exception.
        return new FragmentJiraLinkedIssuesListBinding((ConstraintLayout) rootView,
            buttonEmptyStateLinkIssue, emptyState, imageViewEmptyStateIcon, recyclerView,
            swipeRefresh, textViewEmptyStateDescription, textViewEmptyStateTitle);
      }
      // The id left by the failed check becomes its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
