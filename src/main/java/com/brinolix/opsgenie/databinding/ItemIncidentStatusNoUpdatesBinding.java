/*
 * Binds the item_incident_status_no_updates layout, which exposes one image view and one text view
 * as typed fields. The inflate overloads inflate the layout, optionally attach it, and pass the
 * root to bind. bind can also be used on its own. bind requires both children to be present before
 * building the object, and throws naming the first missing ID otherwise.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentStatusNoUpdatesBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot. It is set by bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEmptyStateIcon;

  @NonNull
  public final OGTextView textViewEmptyStateTitle;

  private ItemIncidentStatusNoUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEmptyStateIcon,
      @NonNull OGTextView textViewEmptyStateTitle) {
    this.rootView = rootView;
    this.imageViewEmptyStateIcon = imageViewEmptyStateIcon;
    this.textViewEmptyStateTitle = textViewEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentStatusNoUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentStatusNoUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot makes the inflater return the inflated root while still using parent,
    // if given, for layout params. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_incident_status_no_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentStatusNoUpdatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. For example,
    // if the icon is present but text_view_empty_state_title is not, id holds the title's ID when
    // the exception is built.
    missingId: {
      id = R.id.image_view_empty_state_icon;
      AppCompatImageView imageViewEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.text_view_empty_state_title;
      OGTextView textViewEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateTitle == null) {
        break missingId;
      }

      // Reached only with both views found. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemIncidentStatusNoUpdatesBinding((ConstraintLayout) rootView,
          imageViewEmptyStateIcon, textViewEmptyStateTitle);
    }
    // Converts the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
