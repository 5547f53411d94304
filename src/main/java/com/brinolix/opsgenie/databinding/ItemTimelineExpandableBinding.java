/*
 * Maps the item_timeline_expandable layout onto eleven typed child views and its ConstraintLayout
 * root, including a LinearLayout container and both inline-tag and expandable text view types. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each id beneath that
 * root in declaration order and builds the binding only when every lookup succeeds. On the first
 * miss it stops, turns that id into its resource name and throws, so a returned binding never
 * holds a null view.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView;
import com.brinolix.opsgenie.ui.common.widget.OGInlineTagTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.widget.IncidentTimelineEntryHeader;

/**
 * All view fields are public and final, so callers read them directly and cannot replace them
 * after bind.
 */
public final class ItemTimelineExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonSeeMore;

  @NonNull
  public final IncidentTimelineEntryHeader header;

  @NonNull
  public final AppCompatImageView imageViewCircle;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final OGInlineTagTextView textViewEntry;

  @NonNull
  public final OGExpandableTextView textViewExpandableMessage;

  @NonNull
  public final OGTextView textViewExpandableTitle;

  @NonNull
  public final View viewEntryShadow;

  @NonNull
  public final View viewNote;

  @NonNull
  public final View viewVerticalLineBottom;

  @NonNull
  public final View viewVerticalLineTop;

  /**
   * Only copies its twelve arguments; the non-null guarantee comes from bind, its sole caller.
   */
  private ItemTimelineExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonSeeMore, @NonNull IncidentTimelineEntryHeader header,
      @NonNull AppCompatImageView imageViewCircle, @NonNull LinearLayout messageLayout,
      @NonNull OGInlineTagTextView textViewEntry,
      @NonNull OGExpandableTextView textViewExpandableMessage,
      @NonNull OGTextView textViewExpandableTitle, @NonNull View viewEntryShadow,
      @NonNull View viewNote, @NonNull View viewVerticalLineBottom,
      @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.buttonSeeMore = buttonSeeMore;
    this.header = header;
    this.imageViewCircle = imageViewCircle;
    this.messageLayout = messageLayout;
    this.textViewEntry = textViewEntry;
    this.textViewExpandableMessage = textViewExpandableMessage;
    this.textViewExpandableTitle = textViewExpandableTitle;
    this.viewEntryShadow = viewEntryShadow;
    this.viewNote = viewNote;
    this.viewVerticalLineBottom = viewVerticalLineBottom;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters from the XML are not applied; the caller must
    // set them or add the root to a container that supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, since inflating with true returns the
    // parent and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.item_timeline_expandable, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineExpandableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // For example, a layout missing both view_note and view_vertical_line_top stops at
      // view_note, the earlier of the two, and never reaches the later lookup.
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

      id = R.id.image_view_circle;
      AppCompatImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.text_view_entry;
      OGInlineTagTextView textViewEntry = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntry == null) {
        break missingId;
      }

      id = R.id.text_view_expandable_message;
      OGExpandableTextView textViewExpandableMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpandableMessage == null) {
        break missingId;
      }

      id = R.id.text_view_expandable_title;
      OGTextView textViewExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpandableTitle == null) {
        break missingId;
      }

      id = R.id.view_entry_shadow;
      View viewEntryShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewEntryShadow == null) {
        break missingId;
      }

      id = R.id.view_note;
      View viewNote = ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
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

      // Runs only after all eleven lookups passed; the root is cast to ConstraintLayout here,
      // which throws ClassCastException for any other root type.
      return new ItemTimelineExpandableBinding((ConstraintLayout) rootView, buttonSeeMore, header,
          imageViewCircle, messageLayout, textViewEntry, textViewExpandableMessage,
          textViewExpandableTitle, viewEntryShadow, viewNote, viewVerticalLineBottom,
          viewVerticalLineTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that disagrees with this class fails at bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
