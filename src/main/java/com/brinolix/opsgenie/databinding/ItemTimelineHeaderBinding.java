/*
 * Holds the five named child views of the item_timeline_header layout, next to its
 * ConstraintLayout root: a circle image, a title and three line views. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each id in order and builds the binding
 * only if all five are present; otherwise it throws, naming the first absent one.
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

public final class ItemTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCircle;

  @NonNull
  public final OGTextView textViewTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewVerticalLineBottom;

  @NonNull
  public final View viewVerticalLineTop;

  /**
   * Private and does no checks; bind is the only caller and has already ensured that no argument
   * is null.
   */
  private ItemTimelineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCircle, @NonNull OGTextView textViewTitle,
      @NonNull View viewLine, @NonNull View viewVerticalLineBottom,
      @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.imageViewCircle = imageViewCircle;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
    this.viewVerticalLineBottom = viewVerticalLineBottom;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the return value as this item's root; attaching,
    // if requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // If view_line and view_vertical_line_top were both absent, the block would break at
      // view_line with id still set to R.id.view_line; the last two lookups never run.
      id = R.id.image_view_circle;
      AppCompatImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_bottom;
      View viewVerticalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineBottom == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_top;
      View viewVerticalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemTimelineHeaderBinding((ConstraintLayout) rootView, imageViewCircle,
          textViewTitle, viewLine, viewVerticalLineBottom, viewVerticalLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
