/*
 * Binds the notification-settings profile item: a ConstraintLayout root with three OGTextView
 * buttons and a title. inflate creates the view tree and always delegates to bind. bind checks
 * button_contact_methods, button_notification_rules, button_sounds and text_view_title in that
 * order. It builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent id. The public fields stay fixed for the binding's
 * lifetime.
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

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemMyProfileNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonContactMethods;

  @NonNull
  public final OGTextView buttonNotificationRules;

  @NonNull
  public final OGTextView buttonSounds;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Private, so every instance carries four non-null text views found by bind.
   */
  private ItemMyProfileNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonContactMethods, @NonNull OGTextView buttonNotificationRules,
      @NonNull OGTextView buttonSounds, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContactMethods = buttonContactMethods;
    this.buttonNotificationRules = buttonNotificationRules;
    this.buttonSounds = buttonSounds;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be generated. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_profile_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // If several ids are missing, only the first in this sequence is reported; for example, with
      // both buttons absent, the message names button_contact_methods.
      id = R.id.button_contact_methods;
      OGTextView buttonContactMethods = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactMethods == null) {
        break missingId;
      }

      id = R.id.button_notification_rules;
      OGTextView buttonNotificationRules = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationRules == null) {
        break missingId;
      }

      id = R.id.button_sounds;
      OGTextView buttonSounds = ViewBindings.findChildViewById(rootView, id);
      if (buttonSounds == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      // The same R.id.text_view_title is used by other bindings in this package. That does no
      // harm, because the search is limited to the tree under this rootView.
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemMyProfileNotificationSettingsBinding((ConstraintLayout) rootView,
          buttonContactMethods, buttonNotificationRules, buttonSounds, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
