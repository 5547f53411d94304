/*
 * Binds the select-day-and-time dialog layout, which matches the date variant with day views in
 * place of date views: two nested ConstraintLayout containers, five OGTextView fields and two line
 * views beneath a ConstraintLayout root. Construction only happens through bind, reached directly
 * or from either inflate overload. bind validates all nine ids in a fixed order before creating
 * the object. The binding stores references only and adds no behaviour beyond getRoot.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class DialogSelectDayAndTimeBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the exact view bind was given, narrowed to ConstraintLayout
   * by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dayContainer;

  @NonNull
  public final OGTextView textViewDay;

  @NonNull
  public final OGTextView textViewDayLabel;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewTime;

  @NonNull
  public final OGTextView textViewTimeLabel;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final View viewLineDay;

  @NonNull
  public final View viewLineTime;

  private DialogSelectDayAndTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayContainer, @NonNull OGTextView textViewDay,
      @NonNull OGTextView textViewDayLabel, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewTime, @NonNull OGTextView textViewTimeLabel,
      @NonNull ConstraintLayout timeContainer, @NonNull View viewLineDay,
      @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.textViewDay = textViewDay;
    this.textViewDayLabel = textViewDayLabel;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
    this.textViewTimeLabel = textViewTimeLabel;
    this.timeContainer = timeContainer;
    this.viewLineDay = viewLineDay;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDayAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, so the layout root carries no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDayAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachToParent is handled by hand just below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_select_day_and_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDayAndTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first of nine checks, and if several ids are absent, the one reported is
      // whichever comes first in this order; for example, with day_container present, missing both
      // text_view_day and time_container reports text_view_day.
      id = R.id.day_container;
      ConstraintLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      OGTextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.text_view_day_label;
      OGTextView textViewDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayLabel == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      OGTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_time_label;
      OGTextView textViewTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLabel == null) {
        break missingId;
      }

      // This nested container is found by searching the subtree of each child, not just the direct
      // children of the root.
      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.view_line_day;
      View viewLineDay = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDay == null) {
        break missingId;
      }

      id = R.id.view_line_time;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // Every lookup succeeded here, and a root of any class other than ConstraintLayout makes the
      // cast throw ClassCastException.
      return new DialogSelectDayAndTimeBinding((ConstraintLayout) rootView, dayContainer,
          textViewDay, textViewDayLabel, textViewDescription, textViewTime, textViewTimeLabel,
          timeContainer, viewLineDay, viewLineTime);
    }
    // The resource name, of the form package:id/entry, makes the message point to the missing id
    // of the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
