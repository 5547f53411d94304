/*
 * Binds the item_remove_responders_of_incident_user layout, giving typed access to a checkbox and
 * three text views for abbreviation, email and name. inflate creates the view tree and hands its
 * root to bind. bind resolves the four children by ID one after another and calls the private
 * constructor only when every one was found. A missing child stops the search at once and raises a
 * NullPointerException naming it.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemRemoveRespondersOfIncidentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewEmail;

  @NonNull
  public final OGTextView textViewName;

  private ItemRemoveRespondersOfIncidentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull OGTextView textViewAbbreviation,
      @NonNull OGTextView textViewEmail, @NonNull OGTextView textViewName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the layout root, which bind expects. A true
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_remove_responders_of_incident_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentUserBinding bind(@NonNull View rootView) {
    int id;
    // For example, if text_view_email is missing, the checkbox and abbreviation lookups succeed,
    // id becomes text_view_email, and the break skips text_view_name. The message then names
    // text_view_email.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      OGTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      OGTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemRemoveRespondersOfIncidentUserBinding((ConstraintLayout) rootView, checkbox,
          textViewAbbreviation, textViewEmail, textViewName);
    }
    // getResourceName maps the numeric id to its name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
