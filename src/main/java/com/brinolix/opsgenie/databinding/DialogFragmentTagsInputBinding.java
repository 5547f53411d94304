/*
 * Wraps the tags-input dialog layout: a ConstraintLayout root holding an OGTagGroup, a plain space
 * view, an AppCompatButton submit button, an OGEditText, an OGToolbar and an OGStatusBarView. Both
 * inflate overloads end in bind, which looks up all six children by id in declaration order. It
 * fails with a NullPointerException that names the first absent view. The resulting object only
 * stores the found views, keeps no other state and is built only through bind.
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
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentTagsInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout type; it is the
   * same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTagGroup ogTagGroup;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final OGEditText tagsEditText;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentTagsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTagGroup ogTagGroup, @NonNull View space, @NonNull AppCompatButton submitButton,
      @NonNull OGEditText tagsEditText, @NonNull OGToolbar toolbar,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.ogTagGroup = ogTagGroup;
    this.space = space;
    this.submitButton = submitButton;
    this.tagsEditText = tagsEditText;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTagsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut is for a root that is not placed in any container, so the inflated root gets
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTagsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the root is inflated detached, with parent
    // used only for LayoutParams, and is then added below if asked.
    View root = inflater.inflate(R.layout.dialog_fragment_tags_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTagsInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.og_tag_group;
      // The generic result is assigned to OGTagGroup here, so a view of another class with this id
      // raises ClassCastException rather than yielding null.
      OGTagGroup ogTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (ogTagGroup == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tags_edit_text;
      OGEditText tagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagsEditText == null) {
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

      // All six lookups succeeded at this point, and the ConstraintLayout cast fails with
      // ClassCastException if the layout root is of another type.
      return new DialogFragmentTagsInputBinding((ConstraintLayout) rootView, ogTagGroup, space,
          submitButton, tagsEditText, toolbar, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
