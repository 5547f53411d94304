/*
 * Inflates or wraps the item_service_detail_unsubscribe layout and holds its root ConstraintLayout
 * with three children: an AppCompatButton, an AppCompatImageView and an OGTextView. bind looks
 * them up in that order and constructs the binding only when all three exist. As a result every
 * public field is non-null once an instance is returned.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemServiceDetailUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUnsubscribe;

  @NonNull
  public final AppCompatImageView imageViewDone;

  @NonNull
  public final OGTextView textViewSubscribed;

  private ItemServiceDetailUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonUnsubscribe, @NonNull AppCompatImageView imageViewDone,
      @NonNull OGTextView textViewSubscribed) {
    this.rootView = rootView;
    this.buttonUnsubscribe = buttonUnsubscribe;
    this.imageViewDone = imageViewDone;
    this.textViewSubscribed = textViewSubscribed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemServiceDetailUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the inflated root's layout params, but attachment is left to
    // the addView call so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.item_service_detail_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailUnsubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first absent child: if both image_view_done and text_view_subscribed are
    // missing, id ends as R.id.image_view_done and only that one is named.
    missingId: {
      id = R.id.button_unsubscribe;
      AppCompatButton buttonUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnsubscribe == null) {
        break missingId;
      }

      id = R.id.image_view_done;
      AppCompatImageView imageViewDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDone == null) {
        break missingId;
      }

      id = R.id.text_view_subscribed;
      OGTextView textViewSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribed == null) {
        break missingId;
      }

      return new ItemServiceDetailUnsubscribeBinding((ConstraintLayout) rootView, buttonUnsubscribe,
          imageViewDone, textViewSubscribed);
    }
    // This line is reached only through a break, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
