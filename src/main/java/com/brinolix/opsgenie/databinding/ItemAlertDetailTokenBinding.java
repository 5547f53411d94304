/*
 * Binds the item_alert_detail_token layout: a ConstraintLayout root holding an action button, a
 * bottom Space, an OGTagGroup and a title OGTextView. The inflate overloads create the views and
 * delegate to bind. bind checks all four children in order and builds the binding only if each is
 * present; otherwise it throws naming the first one it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final Space spaceBottom;

  /**
   * An OGTagGroup found by the tags id.
   */
  @NonNull
  public final OGTagGroup tags;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemAlertDetailTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAction, @NonNull Space spaceBottom, @NonNull OGTagGroup tags,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.spaceBottom = spaceBottom;
    this.tags = tags;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDetailTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are ignored and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDetailTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false for the inflater, and attaching is done by addView instead; parent
    // therefore has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_detail_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDetailTokenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // With four lookups in the order button_action, space_bottom, tags, text_view_title, a missing
    // tags view means the first two succeed and the third breaks with id set to tags.
    missingId: {
      id = R.id.button_action;
      AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tags;
      OGTagGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only reachable when all four views were found. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException.
      return new ItemAlertDetailTokenBinding((ConstraintLayout) rootView, buttonAction, spaceBottom,
          tags, textViewTitle);
    }
    // getResourceName gives the id's package:id/entry form, so the error text carries the readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
