/*
 * Inflates or wraps the item_service_detail_no_incidents layout and holds typed references to its
 * root ConstraintLayout, one AppCompatImageView and two OGTextView children. Both inflate
 * overloads end in bind, so an instance exists only once every child has been found. If a child is
 * missing, bind throws rather than returning a partly filled object. Callers read the public final
 * fields and use getRoot to place the row.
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

public final class ItemServiceDetailNoIncidentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEmptyStateIcon;

  @NonNull
  public final OGTextView textViewEmptyStateDescription;

  @NonNull
  public final OGTextView textViewEmptyStateTitle;

  private ItemServiceDetailNoIncidentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEmptyStateIcon,
      @NonNull OGTextView textViewEmptyStateDescription,
      @NonNull OGTextView textViewEmptyStateTitle) {
    this.rootView = rootView;
    this.imageViewEmptyStateIcon = imageViewEmptyStateIcon;
    this.textViewEmptyStateDescription = textViewEmptyStateDescription;
    this.textViewEmptyStateTitle = textViewEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemServiceDetailNoIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailNoIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself, while a non-null parent
    // still supplies layout params. As a result bind always gets the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_service_detail_no_incidents, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailNoIncidentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just tried.
    // For example, if the icon is found but the description is not, id is
    // R.id.text_view_empty_state_description and that name is reported.
    missingId: {
      id = R.id.image_view_empty_state_icon;
      AppCompatImageView imageViewEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.text_view_empty_state_description;
      OGTextView textViewEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.text_view_empty_state_title;
      OGTextView textViewEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateTitle == null) {
        break missingId;
      }

      return new ItemServiceDetailNoIncidentsBinding((ConstraintLayout) rootView,
          imageViewEmptyStateIcon, textViewEmptyStateDescription, textViewEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
