/*
 * Binds an update row with creation date, description and title text views and a plain divider
 * View under a ConstraintLayout root. Both inflate overloads end in bind, which checks the four
 * children in order. It either returns a binding with all of them set or throws, naming the first
 * missing id.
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

public final class ItemServiceDetailEventUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewCreationDate;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Held as a plain View, so any view class with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemServiceDetailEventUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewCreationDate, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewCreationDate = textViewCreationDate;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailEventUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailEventUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_detail_event_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailEventUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is creation date, description, title, divider. If only title and divider are
      // missing, the message names text_view_title.
      id = R.id.text_view_creation_date;
      OGTextView textViewCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreationDate == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails at this cast with
      // ClassCastException.
      return new ItemServiceDetailEventUpdateBinding((ConstraintLayout) rootView,
          textViewCreationDate, textViewDescription, textViewTitle, viewDivider);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
