/*
 * Holds the title and forwardings-button text views of a ConstraintLayout-rooted profile item.
 * inflate builds the tree and passes it to bind. bind finds button_forwardings, then
 * text_view_title, and either wraps both with the root or throws a NullPointerException for the
 * first one it cannot find. getRoot returns the same root view that bind received.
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

public final class ItemMyProfileForwardingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonForwardings;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Private; bind passes in views that have already passed their null checks.
   */
  private ItemMyProfileForwardingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonForwardings, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonForwardings = buttonForwardings;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileForwardingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileForwardingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens only through the addView call below,
    // so root stays the inflated layout root.
    View root = inflater.inflate(R.layout.item_my_profile_forwardings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileForwardingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.button_forwardings;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null if rootView is not a ViewGroup, which sends control to the break.
      OGTextView buttonForwardings = ViewBindings.findChildViewById(rootView, id);
      if (buttonForwardings == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemMyProfileForwardingsBinding((ConstraintLayout) rootView, buttonForwardings,
          textViewTitle);
    }
    // Resolves the numeric id to a readable name for the message, such as
    // "com.brinolix.opsgenie:id/text_view_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
