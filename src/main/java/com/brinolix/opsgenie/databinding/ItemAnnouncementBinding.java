/*
 * Exposes the views of an inflated item_announcement layout through typed fields: four
 * OGTextViews, a tag divider and an OGRoundedCornerLayout, all under a ConstraintLayout root. The
 * inflate overloads create the hierarchy and pass it to bind, and bind can also wrap a root
 * inflated elsewhere. bind resolves all six children in a fixed order. Either every field is
 * filled or an exception names the first missing ID.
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
import com.brinolix.opsgenie.ui.common.widget.OGRoundedCornerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAnnouncementBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the inflated root, so the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTags;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * A plain View found by the view_divider_tags id; this layout declares no other divider field.
   */
  @NonNull
  public final View viewDividerTags;

  /**
   * An OGRoundedCornerLayout found by the view_new id.
   */
  @NonNull
  public final OGRoundedCornerLayout viewNew;

  private ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewDate, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTags, @NonNull OGTextView textViewTitle,
      @NonNull View viewDividerTags, @NonNull OGRoundedCornerLayout viewNew) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewTags = textViewTags;
    this.textViewTitle = textViewTitle;
    this.viewDividerTags = viewDividerTags;
    this.viewNew = viewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so root layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only shapes
    // layout params, and addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // Lookups run date, description, tags, title, divider, then view_new. If text_view_title and
    // view_new are both absent, text_view_title is reached first and is the one reported.
    missingId: {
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

      id = R.id.text_view_tags;
      OGTextView textViewTags = ViewBindings.findChildViewById(rootView, id);
      if (textViewTags == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_tags;
      View viewDividerTags = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTags == null) {
        break missingId;
      }

      id = R.id.view_new;
      OGRoundedCornerLayout viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      // Every argument has passed a null check by this point; only the ConstraintLayout cast on
      // the root can still fail.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, textViewDate,
          textViewDescription, textViewTags, textViewTitle, viewDividerTags, viewNew);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
