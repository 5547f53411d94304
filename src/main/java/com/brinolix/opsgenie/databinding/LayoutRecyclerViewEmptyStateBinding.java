/*
 * Binds the empty-state layout: inflate fills the layout resource and hands its root to bind,
 * which looks up an icon image and a message text by id beneath a ConstraintLayout root. A binding
 * is returned only when both views are found. Otherwise bind throws, naming the first missing id.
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

public final class LayoutRecyclerViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final OGTextView textViewMessage;

  private LayoutRecyclerViewEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewIcon, @NonNull OGTextView textViewMessage) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. A true flag
    // then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The icon is checked before the message, so when both are absent the error names
    // image_view_icon.
    missingId: {
      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      OGTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutRecyclerViewEmptyStateBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
