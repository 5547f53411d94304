/*
 * Binds a ConstraintLayout row with three FrameLayout containers, three OGTextView labels and two
 * divider views, giving each a typed final field. Both inflate overloads produce the tree from
 * R.layout.item_incident_detail_communication and hand it to bind, which checks eight ids in a
 * fixed order before calling the private constructor. The container field is the root itself, so
 * container and getRoot return the same object and a change made through one shows through the
 * other.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerCommandCenter;

  @NonNull
  public final FrameLayout containerIncidentStatus;

  @NonNull
  public final FrameLayout containerSlack;

  @NonNull
  public final OGTextView textViewCommandCenter;

  @NonNull
  public final OGTextView textViewIncidentStatus;

  @NonNull
  public final OGTextView textViewSlack;

  @NonNull
  public final View viewDividerLeft;

  @NonNull
  public final View viewDividerRight;

  /**
   * Receives the root twice, as rootView and as container, and bind passes the same object for
   * both.
   */
  private ItemIncidentDetailCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout containerCommandCenter,
      @NonNull FrameLayout containerIncidentStatus, @NonNull FrameLayout containerSlack,
      @NonNull OGTextView textViewCommandCenter, @NonNull OGTextView textViewIncidentStatus,
      @NonNull OGTextView textViewSlack, @NonNull View viewDividerLeft,
      @NonNull View viewDividerRight) {
    this.rootView = rootView;
    this.container = container;
    this.containerCommandCenter = containerCommandCenter;
    this.containerIncidentStatus = containerIncidentStatus;
    this.containerSlack = containerSlack;
    this.textViewCommandCenter = textViewCommandCenter;
    this.textViewIncidentStatus = textViewIncidentStatus;
    this.textViewSlack = textViewSlack;
    this.viewDividerLeft = viewDividerLeft;
    this.viewDividerRight = viewDividerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentDetailCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentDetailCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters, and attachment is left to
    // the addView below.
    View root = inflater.inflate(R.layout.item_incident_detail_communication, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, after inflation
    // has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentDetailCommunicationBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and none of the ids below is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Eight children are checked in this order. If text_view_slack and view_divider_left are
      // both missing, text_view_slack is reported because it is checked first.
      id = R.id.container_command_center;
      FrameLayout containerCommandCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerCommandCenter == null) {
        break missingId;
      }

      id = R.id.container_incident_status;
      FrameLayout containerIncidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerIncidentStatus == null) {
        break missingId;
      }

      id = R.id.container_slack;
      FrameLayout containerSlack = ViewBindings.findChildViewById(rootView, id);
      if (containerSlack == null) {
        break missingId;
      }

      id = R.id.text_view_command_center;
      OGTextView textViewCommandCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommandCenter == null) {
        break missingId;
      }

      id = R.id.text_view_incident_status;
      OGTextView textViewIncidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncidentStatus == null) {
        break missingId;
      }

      id = R.id.text_view_slack;
      OGTextView textViewSlack = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlack == null) {
        break missingId;
      }

      id = R.id.view_divider_left;
      View viewDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLeft == null) {
        break missingId;
      }

      id = R.id.view_divider_right;
      View viewDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerRight == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that one has
      // passed.
      return new ItemIncidentDetailCommunicationBinding((ConstraintLayout) rootView, container,
          containerCommandCenter, containerIncidentStatus, containerSlack, textViewCommandCenter,
          textViewIncidentStatus, textViewSlack, viewDividerLeft, viewDividerRight);
    }
    // For example, when container_slack is the first view absent, the message is "Missing required
    // view with ID: com.brinolix.opsgenie:id/container_slack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
