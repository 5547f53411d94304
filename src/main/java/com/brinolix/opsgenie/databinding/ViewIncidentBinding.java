/*
 * Holds typed references to the ten required child views of the view_incident layout, found under
 * a single root view. It follows the same lookup scheme as the alert binding but has no team or
 * count views, and its status view is an OGIncidentStatusTextView. inflate adds the layout into a
 * parent and binds against that parent. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGIncidentStatusTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ViewIncidentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final ConstraintLayout tagContainer;

  @NonNull
  public final OGTextView tags;

  @NonNull
  public final OGTextView tagsLabel;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewPriority;

  /**
   * The variable in bind is declared with this type, so the generic result of findChildViewById is
   * cast to it there. A text_view_status child of an unrelated class fails with a
   * ClassCastException in bind, not the missing-view exception.
   */
  @NonNull
  public final OGIncidentStatusTextView textViewStatus;

  @NonNull
  public final OGTextView textViewTinyId;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every lookup has succeeded, so the stored references are never
   * null.
   */
  private ViewIncidentBinding(@NonNull View rootView, @NonNull AppCompatImageView iconMore,
      @NonNull ConstraintLayout tagContainer, @NonNull OGTextView tags,
      @NonNull OGTextView tagsLabel, @NonNull OGTextView textViewDate,
      @NonNull OGTextView textViewDescription, @NonNull OGTextView textViewPriority,
      @NonNull OGIncidentStatusTextView textViewStatus, @NonNull OGTextView textViewTinyId,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.tagContainer = tagContainer;
    this.tags = tags;
    this.tagsLabel = tagsLabel;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewPriority = textViewPriority;
    this.textViewStatus = textViewStatus;
    this.textViewTinyId = textViewTinyId;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are attached to parent, which also becomes the root that getRoot returns; bind then
   * searches inside that same parent.
   */
  @NonNull
  public static ViewIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_incident, parent);
    return bind(parent);
  }

  /**
   * id always holds the most recently attempted lookup, so when the labeled block is left early it
   * identifies the child that was missing. Children are checked in the order listed, and the first
   * absent one ends the search.
   */
  @NonNull
  public static ViewIncidentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.tag_container;
      ConstraintLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tags;
      OGTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_label;
      OGTextView tagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_priority;
      OGTextView textViewPriority = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriority == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      OGIncidentStatusTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_tiny_id;
      OGTextView textViewTinyId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTinyId == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewIncidentBinding(rootView, iconMore, tagContainer, tags, tagsLabel,
          textViewDate, textViewDescription, textViewPriority, textViewStatus, textViewTinyId,
          viewDivider);
    }
    // Converts the failed numeric id into its package:id/entry resource name, so the exception
    // text names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
