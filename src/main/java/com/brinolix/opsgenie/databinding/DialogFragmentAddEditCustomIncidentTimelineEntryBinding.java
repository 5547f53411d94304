/*
 * Gives typed access to the views of the dialog layout for adding or editing a custom timeline
 * entry on an incident. Either inflate overload builds the layout and passes the root to bind,
 * which checks the five required views in a fixed order and stops at the first one absent. Only
 * when all five are found does the private constructor run, so each public field of an instance is
 * non-null and belongs to that one view tree.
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

public final class DialogFragmentAddEditCustomIncidentTimelineEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that class
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddEdit;

  @NonNull
  public final OGEditText editTextMessage;

  @NonNull
  public final OGTextView textViewEntryDate;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentAddEditCustomIncidentTimelineEntryBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonAddEdit,
      @NonNull OGEditText editTextMessage, @NonNull OGTextView textViewEntryDate,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonAddEdit = buttonAddEdit;
    this.editTextMessage = editTextMessage;
    this.textViewEntryDate = textViewEntryDate;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddEditCustomIncidentTimelineEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller receives a detached view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddEditCustomIncidentTimelineEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by addView below,
    // so it happens just when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_add_edit_custom_incident_timeline_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddEditCustomIncidentTimelineEntryBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so if both this button and
      // the toolbar were absent the error would name button_add_edit, the first reached.
      id = R.id.button_add_edit;
      AppCompatButton buttonAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEdit == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      OGEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.text_view_entry_date;
      OGTextView textViewEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntryDate == null) {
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

      // Reached only when all five lookups returned a view; the cast requires the layout root to
      // be a ConstraintLayout.
      return new DialogFragmentAddEditCustomIncidentTimelineEntryBinding((ConstraintLayout) rootView,
          buttonAddEdit, editTextMessage, textViewEntryDate, toolbar, viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
