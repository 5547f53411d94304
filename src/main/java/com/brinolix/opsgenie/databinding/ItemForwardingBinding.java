/*
 * Wraps a card-rooted list item and hands out typed references to its nine named children, each
 * found once and kept in a final field. Both inflate methods create the view tree from
 * R.layout.item_forwarding and pass it to bind. bind looks up every child by id in a fixed order,
 * then either builds the holder through the private constructor or throws for the first id it
 * cannot find. Callers then read the fields and getRoot, and no lookup is repeated after
 * construction.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemForwardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewEndDate;

  @NonNull
  public final OGTextView textViewFullName;

  @NonNull
  public final OGTextView textViewStartDate;

  @NonNull
  public final OGTextView textViewStartDateLabel;

  @NonNull
  public final OGTextView textViewStartEndLabel;

  @NonNull
  public final View viewCircleBottom;

  @NonNull
  public final View viewCircleTop;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemForwardingBinding(@NonNull CardView rootView,
      @NonNull OGTextView textViewAbbreviation, @NonNull OGTextView textViewEndDate,
      @NonNull OGTextView textViewFullName, @NonNull OGTextView textViewStartDate,
      @NonNull OGTextView textViewStartDateLabel, @NonNull OGTextView textViewStartEndLabel,
      @NonNull View viewCircleBottom, @NonNull View viewCircleTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewEndDate = textViewEndDate;
    this.textViewFullName = textViewFullName;
    this.textViewStartDate = textViewStartDate;
    this.textViewStartDateLabel = textViewStartDateLabel;
    this.textViewStartEndLabel = textViewStartEndLabel;
    this.viewCircleBottom = viewCircleBottom;
    this.viewCircleTop = viewCircleTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container is used to build the root's layout parameters and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root. Attachment is always
    // left to the addView below, so this call never attaches.
    View root = inflater.inflate(R.layout.item_forwarding, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the nine ids, and the root must be a CardView. Lookups
   * run in the order below, so if text_view_full_name and view_line are both absent the exception
   * names text_view_full_name.
   */
  @NonNull
  public static ItemForwardingBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_end_date;
      OGTextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.text_view_full_name;
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.text_view_start_date;
      OGTextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.text_view_start_date_label;
      OGTextView textViewStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_start_end_label;
      OGTextView textViewStartEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartEndLabel == null) {
        break missingId;
      }

      id = R.id.view_circle_bottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }

      id = R.id.view_circle_top;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so the CardView cast runs last and a root of
      // another type fails here with ClassCastException.
      return new ItemForwardingBinding((CardView) rootView, textViewAbbreviation, textViewEndDate,
          textViewFullName, textViewStartDate, textViewStartDateLabel, textViewStartEndLabel,
          viewCircleBottom, viewCircleTop, viewLine);
    }
    // For example, if only view_line is absent the message reads "Missing required view with ID:
    // com.brinolix.opsgenie:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete holder or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
