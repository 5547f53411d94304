/*
 * Binds a FrameLayout section for a postmortem, made of an arrow image, a label, a divider, a
 * placeholder container, two placeholder views and an info container. The section also includes a
 * title, a due date and a LozengeView state. Both inflate overloads create
 * R.layout.item_incident_detail_section_postmortem and defer to bind, which checks ten ids in a
 * fixed order and passes the found views to the private constructor. The holder exposes the
 * placeholder and info containers side by side, and nothing here decides which of them is shown.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailSectionPostmortemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  /**
   * Typed as a plain View, so bind accepts any view class declared under this id.
   */
  @NonNull
  public final View placeholderView1;

  @NonNull
  public final View placeholderView2;

  @NonNull
  public final ConstraintLayout placeholderViewContainer;

  @NonNull
  public final OGTextView postmortemDueDate;

  @NonNull
  public final ConstraintLayout postmortemInfoContainer;

  /**
   * Typed as LozengeView, so the layout must declare that class under postmortem_state or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LozengeView postmortemState;

  @NonNull
  public final OGTextView postmortemTitle;

  @NonNull
  public final OGTextView textViewPostmortemLabel;

  @NonNull
  public final View viewDivider;

  /**
   * Argument order must match the call in bind. Neighbouring parameters share types, such as the
   * two placeholder Views and the two ConstraintLayout containers, so a swap would still compile.
   */
  private ItemIncidentDetailSectionPostmortemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull View placeholderView1,
      @NonNull View placeholderView2, @NonNull ConstraintLayout placeholderViewContainer,
      @NonNull OGTextView postmortemDueDate,
      @NonNull ConstraintLayout postmortemInfoContainer, @NonNull LozengeView postmortemState,
      @NonNull OGTextView postmortemTitle, @NonNull OGTextView textViewPostmortemLabel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.placeholderView1 = placeholderView1;
    this.placeholderView2 = placeholderView2;
    this.placeholderViewContainer = placeholderViewContainer;
    this.postmortemDueDate = postmortemDueDate;
    this.postmortemInfoContainer = postmortemInfoContainer;
    this.postmortemState = postmortemState;
    this.postmortemTitle = postmortemTitle;
    this.textViewPostmortemLabel = textViewPostmortemLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentDetailSectionPostmortemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentDetailSectionPostmortemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below does the attaching when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_incident_detail_section_postmortem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentDetailSectionPostmortemBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.image_view_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.placeholderView1;
      View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView1 == null) {
        break missingId;
      }

      id = R.id.placeholderView2;
      View placeholderView2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView2 == null) {
        break missingId;
      }

      // placeholder_view_container is checked before postmortem_info_container, so when both
      // containers are absent the message names placeholder_view_container.
      id = R.id.placeholder_view_container;
      ConstraintLayout placeholderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderViewContainer == null) {
        break missingId;
      }

      id = R.id.postmortem_due_date;
      OGTextView postmortemDueDate = ViewBindings.findChildViewById(rootView, id);
      if (postmortemDueDate == null) {
        break missingId;
      }

      id = R.id.postmortem_info_container;
      ConstraintLayout postmortemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (postmortemInfoContainer == null) {
        break missingId;
      }

      id = R.id.postmortem_state;
      LozengeView postmortemState = ViewBindings.findChildViewById(rootView, id);
      if (postmortemState == null) {
        break missingId;
      }

      id = R.id.postmortem_title;
      OGTextView postmortemTitle = ViewBindings.findChildViewById(rootView, id);
      if (postmortemTitle == null) {
        break missingId;
      }

      id = R.id.text_view_postmortem_label;
      OGTextView textViewPostmortemLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostmortemLabel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only with all ten children found, and the FrameLayout cast is the last check,
      // throwing ClassCastException for any other root type.
      return new ItemIncidentDetailSectionPostmortemBinding((FrameLayout) rootView, imageViewArrow,
          placeholderView1, placeholderView2, placeholderViewContainer, postmortemDueDate,
          postmortemInfoContainer, postmortemState, postmortemTitle, textViewPostmortemLabel,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each failure stops at the first missing id, so adding one missing view to the layout can
    // reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
