/*
 * Binds the profile header item: a ConstraintLayout root with three OGTextViews for abbreviation,
 * company and full name. inflate turns the layout into a view tree and hands it to bind. bind
 * looks up the three ids in order and returns a binding only when each is found; a missing one
 * causes a NullPointerException carrying that id's resource name. The fields are final, so a
 * binding always refers to the tree it was built from.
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

public final class ItemMyProfileProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewCompany;

  @NonNull
  public final OGTextView textViewFullName;

  /**
   * Private; the only caller is bind, after each view has passed its null check.
   */
  private ItemMyProfileProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewAbbreviation, @NonNull OGTextView textViewCompany,
      @NonNull OGTextView textViewFullName) {
    this.rootView = rootView;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewCompany = textViewCompany;
    this.textViewFullName = textViewFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root as the layout's own
    // root, which bind needs. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_profile_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileProfileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Checked first, so when text_view_abbreviation and a later id are both missing,
      // text_view_abbreviation is the one reported.
      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_company;
      OGTextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.text_view_full_name;
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      // ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemMyProfileProfileBinding((ConstraintLayout) rootView, textViewAbbreviation,
          textViewCompany, textViewFullName);
    }
    // Example message: "Missing required view with ID:
    // com.brinolix.opsgenie:id/text_view_abbreviation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
