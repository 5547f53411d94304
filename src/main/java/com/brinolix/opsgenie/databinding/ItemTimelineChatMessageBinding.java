/*
 * Turns the item_timeline_chat_message layout into a holder of its ten named child views and its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by resource id in a fixed order and hands them all to the private
 * constructor. If any id is absent, bind throws instead of returning, so every field of a returned
 * instance is non-null.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ItemTimelineChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonSeeMore;

  @NonNull
  public final IncidentTimelineEntryHeader header;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView imageViewCircle;

  @NonNull
  public final AppCompatImageView imageViewDot;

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

  /**
   * Private, so instances come only from bind or the inflate overloads that call it; the arguments
   * are stored without checks.
   */
  private ItemTimelineChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonSeeMore, @NonNull IncidentTimelineEntryHeader header,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView imageViewCircle,
      @NonNull AppCompatImageView imageViewDot, @NonNull OGTextView textViewEdited,
      @NonNull OGExpandableTextView textViewEntry, @NonNull View viewEntryShadow,
      @NonNull View viewVerticalLineBottom, @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.buttonSeeMore = buttonSeeMore;
    this.header = header;
    this.iconContainer = iconContainer;
    this.imageViewCircle = imageViewCircle;
    this.imageViewDot = imageViewDot;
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
  public static ItemTimelineChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done separately because inflating with attach set to true would return the parent, while
    // bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_timeline_chat_message, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineChatMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If header and image_view_dot were both absent, id
      // would still be R.id.header on leaving the block, and only that name is reported.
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

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.image_view_circle;
      AppCompatImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.image_view_dot;
      AppCompatImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ItemTimelineChatMessageBinding((ConstraintLayout) rootView, buttonSeeMore, header,
          iconContainer, imageViewCircle, imageViewDot, textViewEdited, textViewEntry,
          viewEntryShadow, viewVerticalLineBottom, viewVerticalLineTop);
    }
    // getResourceName maps the int back to its full name in package:type/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
