/*
 * Holds the item_alert_detail_attachment layout's arrow image view and its title and description
 * text views. The two inflate overloads inflate the layout and hand the root to bind, which can
 * also wrap an existing root. bind searches the three IDs in the order arrow, description, title.
 * It constructs the holder only when all are found, otherwise throwing with the first missing ID.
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

public final class ItemAlertDetailAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemAlertDetailAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so parent is never touched and no NullPointerException can come from
    // addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_detail_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDetailAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      // Looked up last, so the title is reported missing only when the arrow and description were
      // found.
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed; the root is then cast to
      // ConstraintLayout.
      return new ItemAlertDetailAttachmentBinding((ConstraintLayout) rootView, icArrow,
          textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
