/*
 * Wraps the item_timeline_custom_user_entry layout, exposing nine child views by name alongside
 * its ConstraintLayout root. Inflation and binding are split: the inflate overloads only build the
 * tree and optionally attach it, then defer to bind. bind resolves each id under the root and
 * either constructs the binding with all of them or throws, naming the first id it could not find.
 * Because the constructor is private and bind never returns with a missing view, callers can use
 * every field without null checks.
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
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.widget.IncidentTimelineEntryHeader;

public final class ItemTimelineCustomUserEntryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view bind searched, narrowed to
   * ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonSeeMore;

  @NonNull
  public final IncidentTimelineEntryHeader header;

  @NonNull
  public final AppCompatImageView imageViewUserPlaceholder;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewEdited;

  @NonNull
  public final OGExpandableTextView textViewEntry;

  @NonNull
  public final View viewEntryShadow;

  @NonNull
  public final View viewVerticalLineBottom;

  @NonNull
  public final View viewVerticalLineTop;

  private ItemTimelineCustomUserEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonSeeMore, @NonNull IncidentTimelineEntryHeader header,
      @NonNull AppCompatImageView imageViewUserPlaceholder,
      @NonNull OGTextView textViewAbbreviation, @NonNull OGTextView textViewEdited,
      @NonNull OGExpandableTextView textViewEntry, @NonNull View viewEntryShadow,
      @NonNull View viewVerticalLineBottom, @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.buttonSeeMore = buttonSeeMore;
    this.header = header;
    this.imageViewUserPlaceholder = imageViewUserPlaceholder;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewEdited = textViewEdited;
    this.textViewEntry = textViewEntry;
    this.viewEntryShadow = viewEntryShadow;
    this.viewVerticalLineBottom = viewVerticalLineBottom;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineCustomUserEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineCustomUserEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this item's root, which bind must
    // receive; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_timeline_custom_user_entry, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, after the tree
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineCustomUserEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break occurs, id names exactly the view
      // that was not found; views after it are never looked up.
      id = R.id.button_see_more;
      OGTextView buttonSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeMore == null) {
        break missingId;
      }

      id = R.id.header;
      IncidentTimelineEntryHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_user_placeholder;
      AppCompatImageView imageViewUserPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_edited;
      OGTextView textViewEdited = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdited == null) {
        break missingId;
      }

      id = R.id.text_view_entry;
      OGExpandableTextView textViewEntry = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntry == null) {
        break missingId;
      }

      id = R.id.view_entry_shadow;
      View viewEntryShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewEntryShadow == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_bottom;
      View viewVerticalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineBottom == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_top;
      View viewVerticalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineTop == null) {
        break missingId;
      }

      // Only reached once all nine children were found; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException instead.
      return new ItemTimelineCustomUserEntryBinding((ConstraintLayout) rootView, buttonSeeMore,
          header, imageViewUserPlaceholder, textViewAbbreviation, textViewEdited, textViewEntry,
          viewEntryShadow, viewVerticalLineBottom, viewVerticalLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so no
    // half-filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
