/*
 * Binds the item_sounds_header layout, whose only required child is the title text view. inflate
 * builds the tree and delegates to bind. bind finds the title beneath the root and throws with its
 * resource name if it is absent. The root is cast to ConstraintLayout, so a tree with any other
 * root type fails with a ClassCastException.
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

public final class ItemSoundsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemSoundsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added to parent below, which
    // therefore must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_sounds_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemSoundsHeaderBinding((ConstraintLayout) rootView, textViewTitle);
    }
    // Reached only when the title lookup returned null. getResourceName turns the numeric ID into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
