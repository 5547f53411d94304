/*
 * Inflates or wraps the item_service_detail_show_collapse_updates layout and holds its root
 * ConstraintLayout plus one AppCompatButton child, reached through buttonSubscribe. inflate hands
 * the new view to bind, which checks for the child and then either builds the instance or throws.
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

public final class ItemServiceDetailShowCollapseUpdatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubscribe;

  private ItemServiceDetailShowCollapseUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubscribe) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemServiceDetailShowCollapseUpdatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row is never attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailShowCollapseUpdatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_detail_show_collapse_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailShowCollapseUpdatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_subscribe;
      // findChildViewById is generic, so a view with this ID of a class other than AppCompatButton
      // fails with ClassCastException at this assignment rather than reaching the null check.
      AppCompatButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      return new ItemServiceDetailShowCollapseUpdatesBinding((ConstraintLayout) rootView,
          buttonSubscribe);
    }
    // getResourceName converts the numeric ID into its package:type/entry form so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
