/*
 * Binds a LinearLayout section made of a label, an expandable description, a show-more button, a
 * top space and a shadow view. The inflate overloads build
 * R.layout.item_incident_detail_description and call bind. bind resolves the five ids in field
 * order and throws for the first one absent, so a returned holder always has every field set.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonShowMore;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final OGExpandableTextView textViewDescription;

  @NonNull
  public final OGTextView textViewDescriptionLabel;

  @NonNull
  public final View viewShadow;

  private ItemIncidentDetailDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonShowMore, @NonNull Space spaceTop,
      @NonNull OGExpandableTextView textViewDescription,
      @NonNull OGTextView textViewDescriptionLabel, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.spaceTop = spaceTop;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionLabel = textViewDescriptionLabel;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and passing the parent only lets the inflater build layout
    // parameters for that container.
    View root = inflater.inflate(R.layout.item_incident_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentDetailDescriptionBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      // If button_show_more and view_shadow are both absent, the error names button_show_more
      // because it is looked up first.
      id = R.id.button_show_more;
      AppCompatButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      // The lookup's result is cast to the variable's type, so a view with this id but another
      // class fails with ClassCastException instead of the missing-view error.
      OGExpandableTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_description_label;
      OGTextView textViewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only once all five children were found.
      return new ItemIncidentDetailDescriptionBinding((LinearLayout) rootView, buttonShowMore,
          spaceTop, textViewDescription, textViewDescriptionLabel, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
