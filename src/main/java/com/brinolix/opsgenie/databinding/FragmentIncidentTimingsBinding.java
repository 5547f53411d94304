/*
 * Inflates or attaches to the fragment_incident_timings layout and exposes typed references to
 * nineteen named children plus the root ConstraintLayout. The children are an arrow image, a
 * ConstraintLayout container and a MaterialProgressBar for each of the detected, started and ended
 * impact entries. There are also five value and label OGTextView pairs, for created, updated and
 * the three impact times. Both inflate overloads finish in bind, which looks up all nineteen IDs
 * in a fixed order and calls the private constructor only when each one is found. A binding is
 * therefore either complete or never created.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentIncidentTimingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private so callers reach the root only through that method, typed
   * as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Arrow images for the detected, ended and started impact entries; like every field here they
   * are final and set once by the constructor.
   */
  @NonNull
  public final AppCompatImageView arrowImpactDetectedAt;

  @NonNull
  public final AppCompatImageView arrowImpactEndedAt;

  @NonNull
  public final AppCompatImageView arrowImpactStartedAt;

  /**
   * These three containers share the ConstraintLayout type with the root but are separate child
   * views, each found by its own ID.
   */
  @NonNull
  public final ConstraintLayout containerImpactDetectedAt;

  @NonNull
  public final ConstraintLayout containerImpactEndedAt;

  @NonNull
  public final ConstraintLayout containerImpactStartedAt;

  /**
   * One MaterialProgressBar per impact time, found and required in the same way as the other
   * children.
   */
  @NonNull
  public final MaterialProgressBar progressBarImpactDetectedAt;

  @NonNull
  public final MaterialProgressBar progressBarImpactEndedAt;

  @NonNull
  public final MaterialProgressBar progressBarImpactStartedAt;

  /**
   * Text views come in pairs, an unsuffixed view and its Label counterpart, for created, impact
   * detected, impact ended, impact started and updated.
   */
  @NonNull
  public final OGTextView textViewCreatedAt;

  @NonNull
  public final OGTextView textViewCreatedAtLabel;

  @NonNull
  public final OGTextView textViewImpactDetectedAt;

  @NonNull
  public final OGTextView textViewImpactDetectedAtLabel;

  @NonNull
  public final OGTextView textViewImpactEndedAt;

  @NonNull
  public final OGTextView textViewImpactEndedAtLabel;

  @NonNull
  public final OGTextView textViewImpactStartedAt;

  @NonNull
  public final OGTextView textViewImpactStartedAtLabel;

  @NonNull
  public final OGTextView textViewUpdatedAt;

  @NonNull
  public final OGTextView textViewUpdatedAtLabel;

  /**
   * Parameters are grouped by view type and sorted by name within each group, matching the order
   * bind passes them. Many share a type, so two swapped arguments would still compile and silently
   * point fields at the wrong views.
   */
  private FragmentIncidentTimingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImpactDetectedAt,
      @NonNull AppCompatImageView arrowImpactEndedAt,
      @NonNull AppCompatImageView arrowImpactStartedAt,
      @NonNull ConstraintLayout containerImpactDetectedAt,
      @NonNull ConstraintLayout containerImpactEndedAt,
      @NonNull ConstraintLayout containerImpactStartedAt,
      @NonNull MaterialProgressBar progressBarImpactDetectedAt,
      @NonNull MaterialProgressBar progressBarImpactEndedAt,
      @NonNull MaterialProgressBar progressBarImpactStartedAt,
      @NonNull OGTextView textViewCreatedAt, @NonNull OGTextView textViewCreatedAtLabel,
      @NonNull OGTextView textViewImpactDetectedAt,
      @NonNull OGTextView textViewImpactDetectedAtLabel,
      @NonNull OGTextView textViewImpactEndedAt, @NonNull OGTextView textViewImpactEndedAtLabel,
      @NonNull OGTextView textViewImpactStartedAt,
      @NonNull OGTextView textViewImpactStartedAtLabel,
      @NonNull OGTextView textViewUpdatedAt, @NonNull OGTextView textViewUpdatedAtLabel) {
    this.rootView = rootView;
    this.arrowImpactDetectedAt = arrowImpactDetectedAt;
    this.arrowImpactEndedAt = arrowImpactEndedAt;
    this.arrowImpactStartedAt = arrowImpactStartedAt;
    this.containerImpactDetectedAt = containerImpactDetectedAt;
    this.containerImpactEndedAt = containerImpactEndedAt;
    this.containerImpactStartedAt = containerImpactStartedAt;
    this.progressBarImpactDetectedAt = progressBarImpactDetectedAt;
    this.progressBarImpactEndedAt = progressBarImpactEndedAt;
    this.progressBarImpactStartedAt = progressBarImpactStartedAt;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewCreatedAtLabel = textViewCreatedAtLabel;
    this.textViewImpactDetectedAt = textViewImpactDetectedAt;
    this.textViewImpactDetectedAtLabel = textViewImpactDetectedAtLabel;
    this.textViewImpactEndedAt = textViewImpactEndedAt;
    this.textViewImpactEndedAtLabel = textViewImpactEndedAtLabel;
    this.textViewImpactStartedAt = textViewImpactStartedAt;
    this.textViewImpactStartedAtLabel = textViewImpactStartedAtLabel;
    this.textViewUpdatedAt = textViewUpdatedAt;
    this.textViewUpdatedAtLabel = textViewUpdatedAtLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attachToRoot stays
    // false. The root is attached below only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_incident_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentTimingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the last value assigned inside it survives a
    // break and can be reported afterwards.
    int id;
    missingId: {
      // Lookups run in field order and the first missing view ends the search. Later IDs are never
      // checked, and only one missing ID is reported per call.
      id = R.id.arrow_impact_detected_at;
      AppCompatImageView arrowImpactDetectedAt = ViewBindings.findChildViewById(rootView, id);
      if (arrowImpactDetectedAt == null) {
        break missingId;
      }

      id = R.id.arrow_impact_ended_at;
      AppCompatImageView arrowImpactEndedAt = ViewBindings.findChildViewById(rootView, id);
      if (arrowImpactEndedAt == null) {
        break missingId;
      }

      id = R.id.arrow_impact_started_at;
      AppCompatImageView arrowImpactStartedAt = ViewBindings.findChildViewById(rootView, id);
      if (arrowImpactStartedAt == null) {
        break missingId;
      }

      id = R.id.container_impact_detected_at;
      ConstraintLayout containerImpactDetectedAt = ViewBindings.findChildViewById(rootView, id);
      if (containerImpactDetectedAt == null) {
        break missingId;
      }

      id = R.id.container_impact_ended_at;
      ConstraintLayout containerImpactEndedAt = ViewBindings.findChildViewById(rootView, id);
      if (containerImpactEndedAt == null) {
        break missingId;
      }

      id = R.id.container_impact_started_at;
      ConstraintLayout containerImpactStartedAt = ViewBindings.findChildViewById(rootView, id);
      if (containerImpactStartedAt == null) {
        break missingId;
      }

      // Each result is assigned to a variable of the expected class. A view with this ID but a
      // different class fails with ClassCastException, not with the missing-view message.
      id = R.id.progress_bar_impact_detected_at;
      MaterialProgressBar progressBarImpactDetectedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImpactDetectedAt == null) {
        break missingId;
      }

      id = R.id.progress_bar_impact_ended_at;
      MaterialProgressBar progressBarImpactEndedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImpactEndedAt == null) {
        break missingId;
      }

      id = R.id.progress_bar_impact_started_at;
      MaterialProgressBar progressBarImpactStartedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImpactStartedAt == null) {
        break missingId;
      }

      // The ten OGTextView lookups follow the same pattern: set id, search under rootView, break
      // on null.
      id = R.id.text_view_created_at;
      OGTextView textViewCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_view_created_at_label;
      OGTextView textViewCreatedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAtLabel == null) {
        break missingId;
      }

      id = R.id.text_view_impact_detected_at;
      OGTextView textViewImpactDetectedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactDetectedAt == null) {
        break missingId;
      }

      id = R.id.text_view_impact_detected_at_label;
      OGTextView textViewImpactDetectedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactDetectedAtLabel == null) {
        break missingId;
      }

      id = R.id.text_view_impact_ended_at;
      OGTextView textViewImpactEndedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactEndedAt == null) {
        break missingId;
      }

      id = R.id.text_view_impact_ended_at_label;
      OGTextView textViewImpactEndedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactEndedAtLabel == null) {
        break missingId;
      }

      id = R.id.text_view_impact_started_at;
      OGTextView textViewImpactStartedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactStartedAt == null) {
        break missingId;
      }

      id = R.id.text_view_impact_started_at_label;
      OGTextView textViewImpactStartedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewImpactStartedAtLabel == null) {
        break missingId;
      }

      id = R.id.text_view_updated_at;
      OGTextView textViewUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdatedAt == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all nineteen lookups
      // succeeded.
      id = R.id.text_view_updated_at_label;
      OGTextView textViewUpdatedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdatedAtLabel == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout. The nineteen children are
      // passed in the constructor's parameter order.
      return new FragmentIncidentTimingsBinding((ConstraintLayout) rootView,
          arrowImpactDetectedAt, arrowImpactEndedAt, arrowImpactStartedAt,
          containerImpactDetectedAt, containerImpactEndedAt, containerImpactStartedAt,
          progressBarImpactDetectedAt, progressBarImpactEndedAt, progressBarImpactStartedAt,
          textViewCreatedAt, textViewCreatedAtLabel, textViewImpactDetectedAt,
          textViewImpactDetectedAtLabel, textViewImpactEndedAt, textViewImpactEndedAtLabel,
          textViewImpactStartedAt, textViewImpactStartedAtLabel, textViewUpdatedAt,
          textViewUpdatedAtLabel);
    }
    // Reached only through a break. For example, if every view but text_view_updated_at_label is
    // found, id holds that ID and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
