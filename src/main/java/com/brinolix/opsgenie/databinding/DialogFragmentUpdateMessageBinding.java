/*
 * Binds the update-message dialog layout and exposes seven children under a ConstraintLayout root:
 * a send button, a character counter and a message label (both OGTextView), an OGEditText, a space
 * view, an OGToolbar and an OGStatusBarView. Calls flow from either inflate overload into bind,
 * which fetches each child by id, stops at the first one missing and throws. Only when all seven
 * are present does bind construct the binding. The fields are final and set once in the
 * constructor, so the references cannot be swapped after binding.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentUpdateMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendUpdate;

  @NonNull
  public final OGTextView characterCounter;

  @NonNull
  public final OGEditText editTextMessage;

  @NonNull
  public final View space;

  @NonNull
  public final OGTextView textViewMessageLabel;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentUpdateMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSendUpdate, @NonNull OGTextView characterCounter,
      @NonNull OGEditText editTextMessage, @NonNull View space,
      @NonNull OGTextView textViewMessageLabel, @NonNull OGToolbar toolbar,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonSendUpdate = buttonSendUpdate;
    this.characterCounter = characterCounter;
    this.editTextMessage = editTextMessage;
    this.space = space;
    this.textViewMessageLabel = textViewMessageLabel;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment, so the root is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false whatever the caller asked, so the whole view tree exists before bind
    // runs and parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_update_message, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; passing true with a null parent ends in a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order decides which id the error reports: with both button_send_update and toolbar
      // absent, this first check breaks out and the message names button_send_update.
      id = R.id.button_send_update;
      AppCompatButton buttonSendUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendUpdate == null) {
        break missingId;
      }

      id = R.id.character_counter;
      OGTextView characterCounter = ViewBindings.findChildViewById(rootView, id);
      if (characterCounter == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      OGEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      // The tags-input layout uses the same id name, but this lookup is confined to this rootView,
      // so the two layouts never mix.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_view_message_label;
      OGTextView textViewMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new DialogFragmentUpdateMessageBinding((ConstraintLayout) rootView, buttonSendUpdate,
          characterCounter, editTextMessage, space, textViewMessageLabel, toolbar, viewStatusBar);
    }
    // Turns the numeric id into its resource name, so the message reads, for example,
    // package:id/character_counter instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
