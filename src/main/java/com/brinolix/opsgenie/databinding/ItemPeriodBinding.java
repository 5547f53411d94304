/*
 * Binds the item_period layout: five text views (from and to values with their labels, plus a
 * schedule name) and three plain views named as a top circle, a bottom circle and a line. The
 * inflate overloads produce the layout and route its root through bind, which looks the eight
 * children up one after another and stops at the first missing one. The id variable carries that
 * child's id out of the labeled block so the thrown NullPointerException names it; when all are
 * present, the binding is created with the root cast to ConstraintLayout.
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

public final class ItemPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewFrom;

  @NonNull
  public final OGTextView textViewFromLabel;

  @NonNull
  public final OGTextView textViewScheduleName;

  @NonNull
  public final OGTextView textViewTo;

  @NonNull
  public final OGTextView textViewToLabel;

  /**
   * Typed only as View, so no subclass methods are reachable through this field, and bind accepts
   * whatever view class carries the id.
   */
  @NonNull
  public final View viewCircleBottom;

  @NonNull
  public final View viewCircleTop;

  @NonNull
  public final View viewLine;

  private ItemPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull OGTextView textViewFrom,
      @NonNull OGTextView textViewFromLabel, @NonNull OGTextView textViewScheduleName,
      @NonNull OGTextView textViewTo, @NonNull OGTextView textViewToLabel,
      @NonNull View viewCircleBottom, @NonNull View viewCircleTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.textViewFrom = textViewFrom;
    this.textViewFromLabel = textViewFromLabel;
    this.textViewScheduleName = textViewScheduleName;
    this.textViewTo = textViewTo;
    this.textViewToLabel = textViewToLabel;
    this.viewCircleBottom = viewCircleBottom;
    this.viewCircleTop = viewCircleTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: without a parent no layout parameters come
    // from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period, parent, false);
    // Attachment is done here instead of by the inflater; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With eight lookups, a missing view_line is reported only after the seven earlier ids have
    // all resolved, since the checks run in sequence and the first null ends them.
    missingId: {
      id = R.id.text_view_from;
      OGTextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.text_view_from_label;
      OGTextView textViewFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromLabel == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_name;
      OGTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      id = R.id.text_view_to;
      OGTextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.text_view_to_label;
      OGTextView textViewToLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewToLabel == null) {
        break missingId;
      }

      id = R.id.view_circle_bottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }

      id = R.id.view_circle_top;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPeriodBinding((ConstraintLayout) rootView, textViewFrom, textViewFromLabel,
          textViewScheduleName, textViewTo, textViewToLabel, viewCircleBottom, viewCircleTop,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
