/*
 * Gives typed access to the views of the dialog layout for adding a note to an alert: a note
 * field, a send button, a spacer view, a toolbar and a status bar. Either inflate overload builds
 * the layout and passes its root to bind, which looks up the five required views in a fixed order
 * and throws at the first one absent. Only when all five are found does the private constructor
 * run, so every public field of an instance is non-null.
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
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentAddNoteToAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the root bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendNote;

  @NonNull
  public final OGEditText editTextNote;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentAddNoteToAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSendNote, @NonNull OGEditText editTextNote,
      @NonNull View space, @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonSendNote = buttonSendNote;
    this.editTextNote = editTextNote;
    this.space = space;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddNoteToAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddNoteToAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_add_note_to_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddNoteToAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the first absent view; if
      // both the note field and the toolbar were missing, edit_text_note would be reported.
      id = R.id.button_send_note;
      AppCompatButton buttonSendNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendNote == null) {
        break missingId;
      }

      id = R.id.edit_text_note;
      OGEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogFragmentAddNoteToAlertBinding((ConstraintLayout) rootView, buttonSendNote,
          editTextNote, space, toolbar, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
