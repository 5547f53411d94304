/*
 * Binds an event row under a ConstraintLayout root: a title, a description, a status, creation
 * date and last updated values with their labels, and an arrow image. Both inflate overloads
 * produce the root and pass it to bind, which resolves all eight children in sequence. The first
 * missing one aborts with a NullPointerException naming its id, so a returned binding always has
 * every field set. The status field is typed OGIncidentStatusTextView rather than OGTextView, so
 * the view at text_view_event_status must be of that class.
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
import com.brinolix.opsgenie.ui.common.widget.OGIncidentStatusTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemServiceDetailEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final OGTextView textViewCreationDate;

  @NonNull
  public final OGTextView textViewCreationDateLabel;

  @NonNull
  public final OGTextView textViewDescription;

  /**
   * Callers see this narrower type directly and need no cast to reach OGIncidentStatusTextView
   * members.
   */
  @NonNull
  public final OGIncidentStatusTextView textViewEventStatus;

  @NonNull
  public final OGTextView textViewLastUpdated;

  @NonNull
  public final OGTextView textViewLastUpdatedLabel;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ItemServiceDetailEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull OGTextView textViewCreationDate,
      @NonNull OGTextView textViewCreationDateLabel, @NonNull OGTextView textViewDescription,
      @NonNull OGIncidentStatusTextView textViewEventStatus,
      @NonNull OGTextView textViewLastUpdated, @NonNull OGTextView textViewLastUpdatedLabel,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewCreationDate = textViewCreationDate;
    this.textViewCreationDateLabel = textViewCreationDateLabel;
    this.textViewDescription = textViewDescription;
    this.textViewEventStatus = textViewEventStatus;
    this.textViewLastUpdated = textViewLastUpdated;
    this.textViewLastUpdatedLabel = textViewLastUpdatedLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted to layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attach, if requested, happens via addView
    // and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_service_detail_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, starting with the arrow. If text_view_description and
      // text_view_title are both absent, id stops at text_view_description and that is the name in
      // the message.
      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.text_view_creation_date;
      OGTextView textViewCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreationDate == null) {
        break missingId;
      }

      id = R.id.text_view_creation_date_label;
      OGTextView textViewCreationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreationDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_event_status;
      // The generic result is cast on assignment, so a view with this id that is of another class
      // throws ClassCastException here rather than the missing-view exception.
      OGIncidentStatusTextView textViewEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventStatus == null) {
        break missingId;
      }

      id = R.id.text_view_last_updated;
      OGTextView textViewLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdated == null) {
        break missingId;
      }

      id = R.id.text_view_last_updated_label;
      OGTextView textViewLastUpdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdatedLabel == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; anything else throws
      // ClassCastException.
      return new ItemServiceDetailEventBinding((ConstraintLayout) rootView, imageViewArrow,
          textViewCreationDate, textViewCreationDateLabel, textViewDescription, textViewEventStatus,
          textViewLastUpdated, textViewLastUpdatedLabel, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
