/*
 * Gives typed access to the twelve required views of one dialog layout: two edit texts with their
 * labels and counters, two containers, a spacer, a button, a toolbar and a status bar view.
 * inflate creates the view tree from the layout resource and delegates to bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id that failed. All public fields are final and non-null once constructed, and getRoot
 * returns the ConstraintLayout the lookups ran against.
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

public final class DialogFragmentIncidentStatusEditTitleDescriptionBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root before construction. It
   * is exposed only through getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final OGEditText editTextDescription;

  @NonNull
  public final OGEditText editTextTitle;

  @NonNull
  public final View space;

  @NonNull
  public final OGTextView textViewDescriptionCharacterCounter;

  @NonNull
  public final OGTextView textViewDescriptionLabel;

  @NonNull
  public final OGTextView textViewTitleCharacterCounter;

  @NonNull
  public final OGTextView textViewTitleLabel;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * The argument order must match the call in bind. Several parameters share a type: two
   * OGEditText, four OGTextView and two ConstraintLayout besides the root. A swapped pair would
   * still compile but bind fields to the wrong views.
   */
  private DialogFragmentIncidentStatusEditTitleDescriptionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonUpdate,
      @NonNull ConstraintLayout descriptionContainer, @NonNull OGEditText editTextDescription,
      @NonNull OGEditText editTextTitle, @NonNull View space,
      @NonNull OGTextView textViewDescriptionCharacterCounter,
      @NonNull OGTextView textViewDescriptionLabel,
      @NonNull OGTextView textViewTitleCharacterCounter,
      @NonNull OGTextView textViewTitleLabel, @NonNull ConstraintLayout titleContainer,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.descriptionContainer = descriptionContainer;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.space = space;
    this.textViewDescriptionCharacterCounter = textViewDescriptionCharacterCounter;
    this.textViewDescriptionLabel = textViewDescriptionLabel;
    this.textViewTitleCharacterCounter = textViewTitleCharacterCounter;
    this.textViewTitleLabel = textViewTitleLabel;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentIncidentStatusEditTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentIncidentStatusEditTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because inflating with true returns parent rather than
    // the inflated root that bind must search.
    View root = inflater.inflate(R.layout.dialog_fragment_incident_status_edit_title_description, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentIncidentStatusEditTitleDescriptionBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // A null lookup breaks out before the constructor call and falls through to the error path
    // with id still set to the failed lookup. For example, a layout that lacks title_container
    // reports title_container even if toolbar is also missing, because title_container is checked
    // first.
    missingId: {
      id = R.id.button_update;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.description_container;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      // A view that has the right id but a different class fails with ClassCastException at this
      // assignment, not through the missing-id path below.
      OGEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      OGEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      // space is typed as plain View, so any view class under this id satisfies the lookup.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.text_view_title_character_counter;
      OGTextView textViewTitleCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCharacterCounter == null) {
        break missingId;
      }

      id = R.id.text_view_title_label;
      OGTextView textViewTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleLabel == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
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

      // Reached only after all twelve lookups returned non-null. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new DialogFragmentIncidentStatusEditTitleDescriptionBinding((ConstraintLayout) rootView,
          buttonUpdate, descriptionContainer, editTextDescription, editTextTitle, space,
          textViewDescriptionCharacterCounter, textViewDescriptionLabel,
          textViewTitleCharacterCounter, textViewTitleLabel, titleContainer, toolbar, viewStatusBar);
    }
    // Converts the int id into its package:type/entry name, so the message points at the absent
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
