/*
 * Binds the item_postmortem_executive_summary_content layout, a ConstraintLayout root with an
 * OGTextView label and a SecureTextView, to typed fields. Each inflate overload inflates the
 * layout and passes its root to bind, which may also be called directly. bind checks the label
 * first and the SecureTextView second, throwing on the first one absent, so an instance holds all
 * three views.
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

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemPostmortemExecutiveSummaryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView summaryLabel;

  @NonNull
  public final SecureTextView summaryView;

  /**
   * Reached only from bind, after both children were found.
   */
  private ItemPostmortemExecutiveSummaryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView summaryLabel, @NonNull SecureTextView summaryView) {
    this.rootView = rootView;
    this.summaryLabel = summaryLabel;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemExecutiveSummaryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemExecutiveSummaryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself; with true it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_postmortem_executive_summary_content, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemExecutiveSummaryContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.summary_label;
      OGTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      // This ID is written summaryView, unlike the snake_case IDs around it;
      // ItemPostmortemSummaryContentBinding uses the same ID, but each lookup only searches its
      // own rootView.
      id = R.id.summaryView;
      SecureTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        // Example: with the label present and summaryView absent, id holds R.id.summaryView when
        // the block is left, so the message names summaryView.
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemPostmortemExecutiveSummaryContentBinding((ConstraintLayout) rootView,
          summaryLabel, summaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
