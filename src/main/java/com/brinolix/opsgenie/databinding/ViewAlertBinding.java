/*
 * Holds typed references to the fourteen required child views of the view_alert layout, all found
 * under one root view, so callers can use them without doing their own lookups. inflate adds the
 * layout's views into a given parent and passes that parent to bind. bind looks up each child by
 * resource id in a fixed order. It either returns a binding whose final fields are all set, or
 * throws a NullPointerException that names the first id it could not find, so a returned instance
 * never holds a null view.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ViewAlertBinding implements ViewBinding {
  /**
   * The view passed to bind and searched for children; after inflate this is the caller's parent,
   * not a new view created by the inflater.
   */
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
  public final ConstraintLayout teamContainer;

  @NonNull
  public final OGTextView teams;

  @NonNull
  public final OGTextView teamsLabel;

  @NonNull
  public final OGTextView textViewCount;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewPriority;

  @NonNull
  public final OGTextView textViewStatus;

  @NonNull
  public final OGTextView textViewTinyId;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor only stores them.
   */
  private ViewAlertBinding(@NonNull View rootView, @NonNull AppCompatImageView iconMore,
      @NonNull ConstraintLayout tagContainer, @NonNull OGTextView tags,
      @NonNull OGTextView tagsLabel, @NonNull ConstraintLayout teamContainer,
      @NonNull OGTextView teams, @NonNull OGTextView teamsLabel, @NonNull OGTextView textViewCount,
      @NonNull OGTextView textViewDate, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewPriority, @NonNull OGTextView textViewStatus,
      @NonNull OGTextView textViewTinyId, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.tagContainer = tagContainer;
    this.tags = tags;
    this.tagsLabel = tagsLabel;
    this.teamContainer = teamContainer;
    this.teams = teams;
    this.teamsLabel = teamsLabel;
    this.textViewCount = textViewCount;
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
   * The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent, so
   * the parent becomes the binding's root and bind searches inside it.
   */
  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails early with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_alert, parent);
    return bind(parent);
  }

  /**
   * Each step stores the id it is about to look up in id, then leaves the labeled block if
   * ViewBindings.findChildViewById returns null, so after the block id names the child that was
   * absent. Lookups stop at the first miss: if both tag_container and teams are absent, only
   * tag_container is reported.
   */
  @NonNull
  public static ViewAlertBinding bind(@NonNull View rootView) {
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

      id = R.id.team_container;
      ConstraintLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.teams;
      OGTextView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.teams_label;
      OGTextView teamsLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      OGTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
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
      OGTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups found a view.
      return new ViewAlertBinding(rootView, iconMore, tagContainer, tags, tagsLabel, teamContainer,
          teams, teamsLabel, textViewCount, textViewDate, textViewDescription, textViewPriority,
          textViewStatus, textViewTinyId, viewDivider);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing tag_container produces a message ending in id/tag_container rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
