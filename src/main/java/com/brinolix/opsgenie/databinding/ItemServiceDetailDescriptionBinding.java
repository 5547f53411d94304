/*
 * Binds a layout holding a tag group and a description text view under a ConstraintLayout root.
 * The inflate overloads create it and pass the root to bind, which looks up tags and then
 * text_view_description. It throws on the first one missing.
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

public final class ItemServiceDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTagGroup tags;

  @NonNull
  public final OGTextView textViewDescription;

  private ItemServiceDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTagGroup tags, @NonNull OGTextView textViewDescription) {
    this.rootView = rootView;
    this.tags = tags;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. addView below performs the
    // attach and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // tags is looked up first, so with both views missing the message names tags.
      id = R.id.tags;
      OGTagGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemServiceDetailDescriptionBinding((ConstraintLayout) rootView, tags,
          textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
