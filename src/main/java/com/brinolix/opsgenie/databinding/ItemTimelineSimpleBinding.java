/*
 * Gives typed access to the item_timeline_simple layout: a header widget, a circle image, an
 * inline-tag text view and two vertical line views, all under a ConstraintLayout root. Inflation
 * goes through bind, which checks the five ids in order and builds the binding only when each is
 * found, so no returned field is null. A layout that lacks one of them fails at bind time with the
 * missing id's resource name.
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
import com.brinolix.opsgenie.ui.common.widget.OGInlineTagTextView;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.widget.IncidentTimelineEntryHeader;

public final class ItemTimelineSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once from bind's argument after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncidentTimelineEntryHeader header;

  @NonNull
  public final AppCompatImageView imageViewCircle;

  @NonNull
  public final OGInlineTagTextView textViewEntry;

  @NonNull
  public final View viewVerticalLineBottom;

  @NonNull
  public final View viewVerticalLineTop;

  private ItemTimelineSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncidentTimelineEntryHeader header, @NonNull AppCompatImageView imageViewCircle,
      @NonNull OGInlineTagTextView textViewEntry, @NonNull View viewVerticalLineBottom,
      @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.header = header;
    this.imageViewCircle = imageViewCircle;
    this.textViewEntry = textViewEntry;
    this.viewVerticalLineBottom = viewVerticalLineBottom;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are dropped and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself; attaching afterwards keeps bind
    // working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.item_timeline_simple, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The header is looked up first, so a layout lacking several of these ids reports header if
      // it is among them.
      id = R.id.header;
      IncidentTimelineEntryHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_circle;
      AppCompatImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.text_view_entry;
      OGInlineTagTextView textViewEntry = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntry == null) {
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

      return new ItemTimelineSimpleBinding((ConstraintLayout) rootView, header, imageViewCircle,
          textViewEntry, viewVerticalLineBottom, viewVerticalLineTop);
    }
    // The numeric id is turned into its resource name and thrown in a NullPointerException, so a
    // mismatched layout fails here rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
