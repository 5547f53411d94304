/*
 * Binds the incident timeline entry header, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. There is only one inflate, and it
 * needs that parent: it adds the layout's views to parent and then binds parent itself. getRoot()
 * therefore returns the caller's parent. bind requires all six child views and stops at the first
 * one it cannot find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class LayoutIncidentTimelineEntryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageViewDot1;

  @NonNull
  public final AppCompatImageView imageViewDot2;

  @NonNull
  public final OGTextView textViewAction;

  @NonNull
  public final OGTextView textViewActor;

  @NonNull
  public final OGTextView textViewHidden;

  @NonNull
  public final OGTextView textViewTime;

  private LayoutIncidentTimelineEntryHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageViewDot1, @NonNull AppCompatImageView imageViewDot2,
      @NonNull OGTextView textViewAction, @NonNull OGTextView textViewActor,
      @NonNull OGTextView textViewHidden, @NonNull OGTextView textViewTime) {
    this.rootView = rootView;
    this.imageViewDot1 = imageViewDot1;
    this.imageViewDot2 = imageViewDot2;
    this.textViewAction = textViewAction;
    this.textViewActor = textViewActor;
    this.textViewHidden = textViewHidden;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncidentTimelineEntryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added into parent and parent becomes the bound root, so a null parent
    // is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated views to parent; the
    // returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_incident_timeline_entry_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIncidentTimelineEntryHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in the order dot 1, dot 2, action, actor, hidden, time. For example, if both
      // the second dot and the time view are missing, id is R.id.image_view_dot_2 at the break, so
      // that name is reported.
      id = R.id.image_view_dot_1;
      AppCompatImageView imageViewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot1 == null) {
        break missingId;
      }

      id = R.id.image_view_dot_2;
      AppCompatImageView imageViewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot2 == null) {
        break missingId;
      }

      id = R.id.text_view_action;
      OGTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.text_view_actor;
      OGTextView textViewActor = ViewBindings.findChildViewById(rootView, id);
      if (textViewActor == null) {
        break missingId;
      }

      id = R.id.text_view_hidden;
      OGTextView textViewHidden = ViewBindings.findChildViewById(rootView, id);
      if (textViewHidden == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      OGTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains the six children is accepted
      // as the root.
      return new LayoutIncidentTimelineEntryHeaderBinding(rootView, imageViewDot1, imageViewDot2,
          textViewAction, textViewActor, textViewHidden, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
