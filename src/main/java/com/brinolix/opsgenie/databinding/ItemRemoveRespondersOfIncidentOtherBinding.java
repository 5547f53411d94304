/*
 * Binds the item_remove_responders_of_incident_other layout, exposing a checkbox, a tag group for
 * the responder type and a title text view. Inflation and binding are split: inflate creates the
 * view tree, and bind looks up the three children by ID in order. bind returns a binding only if
 * all three exist and otherwise throws with the name of the first missing one.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemRemoveRespondersOfIncidentOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final OGTagGroup responderType;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemRemoveRespondersOfIncidentOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull OGTagGroup responderType,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.responderType = responderType;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_remove_responders_of_incident_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentOtherBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is checkbox, responder_type, then text_view_title. id is updated before
    // each one, so a break leaves it on the view that was absent.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.responder_type;
      OGTagGroup responderType = ViewBindings.findChildViewById(rootView, id);
      if (responderType == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's top element must be.
      return new ItemRemoveRespondersOfIncidentOtherBinding((ConstraintLayout) rootView, checkbox,
          responderType, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
