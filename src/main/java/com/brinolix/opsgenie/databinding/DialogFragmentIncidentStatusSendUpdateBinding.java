/*
 * Gives typed access to the nineteen required child views of one dialog layout, including two edit
 * texts, a checkbox, an image view, four nested ConstraintLayout containers, six text views and
 * two plain views. Both inflate overloads create the tree from the layout resource and hand its
 * root to bind. bind looks up every child by id in a fixed order. It builds the instance only when
 * all are present; otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id. After construction nothing reassigns the fields, so callers read the same views
 * for the lifetime of the binding.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentIncidentStatusSendUpdateBinding implements ViewBinding {
  /**
   * Set from the root that bind searched, already cast to ConstraintLayout. It is returned
   * unchanged by getRoot, so every public field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendUpdate;

  @NonNull
  public final AppCompatCheckBox checkBoxSendNotificationToStakeholders;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final OGEditText editTextDescription;

  @NonNull
  public final OGEditText editTextMessage;

  @NonNull
  public final AppCompatImageView imageViewLightBulb;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout notificationHintContainer;

  @NonNull
  public final View space;

  @NonNull
  public final ConstraintLayout stakeholdersContainer;

  @NonNull
  public final OGTextView textViewDescriptionCharacterCounter;

  @NonNull
  public final OGTextView textViewDescriptionLabel;

  @NonNull
  public final OGTextView textViewMessageCharacterCounter;

  @NonNull
  public final OGTextView textViewMessageLabel;

  @NonNull
  public final OGTextView textViewNotificationHint;

  @NonNull
  public final OGTextView textViewStakeholdersLabel;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final View viewDividerNotificationHint;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Twenty parameters, with the argument order fixed by the single call in bind. Many share a
   * type: four container ConstraintLayouts plus the root, six OGTextView, two OGEditText and two
   * plain View. A reordering would compile silently and wire fields to the wrong views.
   */
  private DialogFragmentIncidentStatusSendUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSendUpdate,
      @NonNull AppCompatCheckBox checkBoxSendNotificationToStakeholders,
      @NonNull ConstraintLayout descriptionContainer, @NonNull OGEditText editTextDescription,
      @NonNull OGEditText editTextMessage, @NonNull AppCompatImageView imageViewLightBulb,
      @NonNull ConstraintLayout messageContainer,
      @NonNull ConstraintLayout notificationHintContainer, @NonNull View space,
      @NonNull ConstraintLayout stakeholdersContainer,
      @NonNull OGTextView textViewDescriptionCharacterCounter,
      @NonNull OGTextView textViewDescriptionLabel,
      @NonNull OGTextView textViewMessageCharacterCounter,
      @NonNull OGTextView textViewMessageLabel,
      @NonNull OGTextView textViewNotificationHint,
      @NonNull OGTextView textViewStakeholdersLabel, @NonNull OGToolbar toolbar,
      @NonNull View viewDividerNotificationHint, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonSendUpdate = buttonSendUpdate;
    this.checkBoxSendNotificationToStakeholders = checkBoxSendNotificationToStakeholders;
    this.descriptionContainer = descriptionContainer;
    this.editTextDescription = editTextDescription;
    this.editTextMessage = editTextMessage;
    this.imageViewLightBulb = imageViewLightBulb;
    this.messageContainer = messageContainer;
    this.notificationHintContainer = notificationHintContainer;
    this.space = space;
    this.stakeholdersContainer = stakeholdersContainer;
    this.textViewDescriptionCharacterCounter = textViewDescriptionCharacterCounter;
    this.textViewDescriptionLabel = textViewDescriptionLabel;
    this.textViewMessageCharacterCounter = textViewMessageCharacterCounter;
    this.textViewMessageLabel = textViewMessageLabel;
    this.textViewNotificationHint = textViewNotificationHint;
    this.textViewStakeholdersLabel = textViewStakeholdersLabel;
    this.toolbar = toolbar;
    this.viewDividerNotificationHint = viewDividerNotificationHint;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static DialogFragmentIncidentStatusSendUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): without a parent the root's layout attributes have
    // no container to produce params for, so whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentIncidentStatusSendUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params. The attach flag stays false because inflate
    // would otherwise return parent, and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.dialog_fragment_incident_status_send_update, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentIncidentStatusSendUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the failed
    // lookup. With nineteen checks in this order, a layout missing both image_view_light_bulb and
    // toolbar reports image_view_light_bulb, since it is checked first.
    missingId: {
      id = R.id.button_send_update;
      AppCompatButton buttonSendUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendUpdate == null) {
        break missingId;
      }

      id = R.id.check_box_send_notification_to_stakeholders;
      // The generic lookup is cast to AppCompatCheckBox on assignment. A view under this id of
      // another class throws ClassCastException here instead of taking the missing-id path.
      AppCompatCheckBox checkBoxSendNotificationToStakeholders = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSendNotificationToStakeholders == null) {
        break missingId;
      }

      id = R.id.description_container;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      OGEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      OGEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.image_view_light_bulb;
      AppCompatImageView imageViewLightBulb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLightBulb == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.notification_hint_container;
      ConstraintLayout notificationHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationHintContainer == null) {
        break missingId;
      }

      id = R.id.space;
      // Typed as plain View, so only presence is checked here, not the class.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.stakeholders_container;
      ConstraintLayout stakeholdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (stakeholdersContainer == null) {
        break missingId;
      }

      id = R.id.text_view_description_character_counter;
      OGTextView textViewDescriptionCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionCharacterCounter == null) {
        break missingId;
      }

      id = R.id.text_view_description_label;
      OGTextView textViewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.text_view_message_character_counter;
      OGTextView textViewMessageCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageCharacterCounter == null) {
        break missingId;
      }

      id = R.id.text_view_message_label;
      OGTextView textViewMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageLabel == null) {
        break missingId;
      }

      id = R.id.text_view_notification_hint;
      OGTextView textViewNotificationHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationHint == null) {
        break missingId;
      }

      id = R.id.text_view_stakeholders_label;
      OGTextView textViewStakeholdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStakeholdersLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider_notification_hint;
      // Also a plain View, so any view class with this id passes.
      View viewDividerNotificationHint = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerNotificationHint == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new DialogFragmentIncidentStatusSendUpdateBinding((ConstraintLayout) rootView,
          buttonSendUpdate, checkBoxSendNotificationToStakeholders, descriptionContainer,
          editTextDescription, editTextMessage, imageViewLightBulb, messageContainer,
          notificationHintContainer, space, stakeholdersContainer,
          textViewDescriptionCharacterCounter, textViewDescriptionLabel,
          textViewMessageCharacterCounter, textViewMessageLabel, textViewNotificationHint,
          textViewStakeholdersLabel, toolbar, viewDividerNotificationHint, viewStatusBar);
    }
    // Maps the failed int id to its package:type/entry name, for example one ending in id/toolbar,
    // so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException at bind time, which is why the
    // constructor never receives null and callers can use each field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
