/*
 * Gives typed access to the item_switch_account layout: an account status container, the customer
 * name and user full name text views, and a status image with its text. inflate builds the tree
 * and passes it to bind. bind resolves the five children in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds an immutable
 * binding whose root is cast to ConstraintLayout.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountStatus;

  @NonNull
  public final OGTextView customerName;

  @NonNull
  public final AppCompatImageView logInStatusImg;

  @NonNull
  public final OGTextView logInStatusText;

  @NonNull
  public final OGTextView userFullName;

  private ItemSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountStatus, @NonNull OGTextView customerName,
      @NonNull AppCompatImageView logInStatusImg, @NonNull OGTextView logInStatusText,
      @NonNull OGTextView userFullName) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.customerName = customerName;
    this.logInStatusImg = logInStatusImg;
    this.logInStatusText = logInStatusText;
    this.userFullName = userFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent-based layout parameters; the
    // explicit addView is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.account_status;
      // accountStatus is a nested ConstraintLayout found among the children, distinct from the
      // root; a view with this ID of another class causes a ClassCastException.
      ConstraintLayout accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.customer_name;
      OGTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.log_in_status_img;
      // The status image and status text are checked separately, so a tree with only one of them
      // still fails, naming the other.
      AppCompatImageView logInStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (logInStatusImg == null) {
        break missingId;
      }

      id = R.id.log_in_status_text;
      OGTextView logInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (logInStatusText == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      OGTextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      // Both the root and accountStatus are ConstraintLayouts, but only rootView is cast;
      // accountStatus was already typed by its lookup.
      return new ItemSwitchAccountBinding((ConstraintLayout) rootView, accountStatus, customerName,
          logInStatusImg, logInStatusText, userFullName);
    }
    // Because lookups run in declaration order, a tree missing customer_name and user_full_name
    // reports customer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
