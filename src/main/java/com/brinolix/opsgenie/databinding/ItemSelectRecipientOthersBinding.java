/*
 * Binds the "others" recipient row, exposing a tag group and a title text view beneath a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks the two children up
 * in a fixed order and stops at the first one missing. A caller therefore gets either a fully
 * populated binding or an exception.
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
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemSelectRecipientOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTagGroup responderType;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemSelectRecipientOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTagGroup responderType, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.responderType = responderType;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRecipientOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRecipientOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params. Attachment, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_recipient_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRecipientOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // responder_type is checked before text_view_title, so if both are absent the exception
      // names responder_type.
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

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSelectRecipientOthersBinding((ConstraintLayout) rootView, responderType,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
