/*
 * Binds the item_postmortem_detail_owner layout, exposing an owner text view, an abbreviation text
 * view, a title text view and a nested ConstraintLayout. inflate builds the layout and calls bind,
 * which looks each child up in the order owner, postmortem_owner_label, text_view_abbreviation,
 * title. The first missing one leaves the labeled block with its id, and a NullPointerException
 * with that resource name is thrown, so no binding is returned with a field unset.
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

public final class ItemPostmortemDetailOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView owner;

  @NonNull
  public final ConstraintLayout postmortemOwnerLabel;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView title;

  private ItemPostmortemDetailOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView owner, @NonNull ConstraintLayout postmortemOwnerLabel,
      @NonNull OGTextView textViewAbbreviation, @NonNull OGTextView title) {
    this.rootView = rootView;
    this.owner = owner;
    this.postmortemOwnerLabel = postmortemOwnerLabel;
    this.textViewAbbreviation = textViewAbbreviation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_postmortem_detail_owner, parent, false);
    // Attachment happens manually so the inflater call above can stay non-attaching;
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.owner;
      OGTextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.postmortem_owner_label;
      ConstraintLayout postmortemOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (postmortemOwnerLabel == null) {
        break missingId;
      }

      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both owner and title reports only owner.
      id = R.id.title;
      OGTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPostmortemDetailOwnerBinding((ConstraintLayout) rootView, owner,
          postmortemOwnerLabel, textViewAbbreviation, title);
    }
    // Resolving the name after the block gives every lookup one shared failure path and message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
