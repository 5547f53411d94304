/*
 * Binds a service card whose root is an OGCardView, exposing eight text views plus two plain
 * Views, viewDividerServiceName and viewLabelWidth. Both inflate overloads create the card and
 * hand it to bind, which looks up all ten children one after another. The first one missing stops
 * the search and is reported by resource name in a NullPointerException. On success every field is
 * set and none is null, so callers read them without checks.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final OGCardView rootView;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewDescriptionLabel;

  @NonNull
  public final OGTextView textViewHasIncident;

  @NonNull
  public final OGTextView textViewOwner;

  @NonNull
  public final OGTextView textViewOwnerLabel;

  @NonNull
  public final OGTextView textViewServiceName;

  @NonNull
  public final OGTextView textViewTags;

  @NonNull
  public final OGTextView textViewTagsLabel;

  /**
   * Typed as plain View rather than OGTextView, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewDividerServiceName;

  @NonNull
  public final View viewLabelWidth;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private ItemServiceBinding(@NonNull OGCardView rootView,
      @NonNull OGTextView textViewDescription, @NonNull OGTextView textViewDescriptionLabel,
      @NonNull OGTextView textViewHasIncident, @NonNull OGTextView textViewOwner,
      @NonNull OGTextView textViewOwnerLabel, @NonNull OGTextView textViewServiceName,
      @NonNull OGTextView textViewTags, @NonNull OGTextView textViewTagsLabel,
      @NonNull View viewDividerServiceName, @NonNull View viewLabelWidth) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionLabel = textViewDescriptionLabel;
    this.textViewHasIncident = textViewHasIncident;
    this.textViewOwner = textViewOwner;
    this.textViewOwnerLabel = textViewOwnerLabel;
    this.textViewServiceName = textViewServiceName;
    this.textViewTags = textViewTags;
    this.textViewTagsLabel = textViewTagsLabel;
    this.viewDividerServiceName = viewDividerServiceName;
    this.viewLabelWidth = viewLabelWidth;
  }

  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and nothing is
   * attached.
   */
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below via addView when attachToParent
    // is true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ten lookups run in field order, so the id reported is the first missing one in that
      // order. For example, if both text_view_owner and text_view_tags are absent, the message
      // names text_view_owner.
      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_description_label;
      OGTextView textViewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.text_view_has_incident;
      OGTextView textViewHasIncident = ViewBindings.findChildViewById(rootView, id);
      if (textViewHasIncident == null) {
        break missingId;
      }

      id = R.id.text_view_owner;
      OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.text_view_owner_label;
      OGTextView textViewOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnerLabel == null) {
        break missingId;
      }

      id = R.id.text_view_service_name;
      OGTextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      id = R.id.text_view_tags;
      OGTextView textViewTags = ViewBindings.findChildViewById(rootView, id);
      if (textViewTags == null) {
        break missingId;
      }

      id = R.id.text_view_tags_label;
      OGTextView textViewTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagsLabel == null) {
        break missingId;
      }

      id = R.id.view_divider_service_name;
      // Because the result is assigned to View, any view class with this id is accepted. For the
      // OGTextView lookups above, a view of another class would instead fail with
      // ClassCastException on assignment.
      View viewDividerServiceName = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerServiceName == null) {
        break missingId;
      }

      id = R.id.view_label_width;
      View viewLabelWidth = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelWidth == null) {
        break missingId;
      }

      // The root is cast to OGCardView without a check, so a layout with a different root class
      // fails here with ClassCastException rather than the missing-view exception.
      return new ItemServiceBinding((OGCardView) rootView, textViewDescription,
          textViewDescriptionLabel, textViewHasIncident, textViewOwner,
          textViewOwnerLabel, textViewServiceName, textViewTags, textViewTagsLabel,
          viewDividerServiceName, viewLabelWidth);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
