/*
 * Maps the item_alert_detail_summary layout onto typed fields: a ConstraintLayout root and fifteen
 * descendants. The descendants are three action buttons, a nested button container, a
 * related-incident button, a message FrameLayout, a Space, seven OGTextViews and a divider. The
 * inflate overloads create the hierarchy and hand it to bind. bind resolves the descendants one at
 * a time in a fixed sequence. The private constructor is reached only when every lookup succeeds;
 * otherwise bind throws with the name of the first missing ID, so a layout change that drops or
 * renames one of these IDs surfaces here at bind time.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailSummaryBinding implements ViewBinding {
  /**
   * The outermost view of the layout, handed out by getRoot. Every other field refers to a view
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button1, button2 and button3 are three separate views found under the ids button_1, button_2
   * and button_3.
   */
  @NonNull
  public final AtlassianButton button1;

  @NonNull
  public final AtlassianButton button2;

  @NonNull
  public final AtlassianButton button3;

  /**
   * Found among the root's descendants, so it is a different ConstraintLayout from rootView even
   * though both have that type.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Typed as AppCompatButton rather than the custom button class used by the three numbered
   * buttons.
   */
  @NonNull
  public final AppCompatButton buttonRelatedIncident;

  /**
   * A FrameLayout found by the message_container id; textViewMessage is looked up separately and
   * is not assumed to sit inside it.
   */
  @NonNull
  public final FrameLayout messageContainer;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceActions;

  @NonNull
  public final OGTextView textViewCount;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewMessage;

  @NonNull
  public final OGTextView textViewOwner;

  @NonNull
  public final OGTextView textViewPriority;

  @NonNull
  public final OGTextView textViewStatus;

  @NonNull
  public final OGTextView textViewTinyId;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, and every argument passed here has already been
   * checked for null.
   */
  private ItemAlertDetailSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton button1, @NonNull AtlassianButton button2,
      @NonNull AtlassianButton button3, @NonNull ConstraintLayout buttonContainer,
      @NonNull AppCompatButton buttonRelatedIncident, @NonNull FrameLayout messageContainer,
      @NonNull Space spaceActions, @NonNull OGTextView textViewCount,
      @NonNull OGTextView textViewDate, @NonNull OGTextView textViewMessage,
      @NonNull OGTextView textViewOwner, @NonNull OGTextView textViewPriority,
      @NonNull OGTextView textViewStatus, @NonNull OGTextView textViewTinyId,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonContainer = buttonContainer;
    this.buttonRelatedIncident = buttonRelatedIncident;
    this.messageContainer = messageContainer;
    this.spaceActions = spaceActions;
    this.textViewCount = textViewCount;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewOwner = textViewOwner;
    this.textViewPriority = textViewPriority;
    this.textViewStatus = textViewStatus;
    this.textViewTinyId = textViewTinyId;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not resolved and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, and that call requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_detail_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDetailSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // The fifteen lookups run in constructor-parameter order, and the first null ends the block.
    // With both button_2 and view_divider missing, for example, button_2 breaks out first, and
    // view_divider is never searched.
    missingId: {
      id = R.id.button_1;
      AtlassianButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      AtlassianButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      AtlassianButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_related_incident;
      AppCompatButton buttonRelatedIncident = ViewBindings.findChildViewById(rootView, id);
      if (buttonRelatedIncident == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.space_actions;
      Space spaceActions = ViewBindings.findChildViewById(rootView, id);
      if (spaceActions == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      OGTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      OGTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_owner;
      OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.text_view_priority;
      OGTextView textViewPriority = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriority == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      OGTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_tiny_id;
      OGTextView textViewTinyId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTinyId == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemAlertDetailSummaryBinding((ConstraintLayout) rootView, button1, button2,
          button3, buttonContainer, buttonRelatedIncident, messageContainer, spaceActions,
          textViewCount, textViewDate, textViewMessage, textViewOwner, textViewPriority,
          textViewStatus, textViewTinyId, viewDivider);
    }
    // Turns id into its package:id/entry resource name for the message. An unknown id would make
    // getResourceName itself throw, but every id used above comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
