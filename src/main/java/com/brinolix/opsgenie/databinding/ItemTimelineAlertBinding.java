/*
 * Gives typed access to the item_timeline_alert layout: an entry header, a circle image, alert
 * message and entry text views, and two vertical line views above and below. inflate builds the
 * tree and delegates to bind. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it wraps them and the
 * ConstraintLayout root in an immutable binding. The two line views are kept as plain View, so any
 * widget class with those IDs is accepted.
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
import com.brinolix.opsgenie.ui.common.widget.OGInlineTagTextView;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.widget.IncidentTimelineEntryHeader;

public final class ItemTimelineAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncidentTimelineEntryHeader header;

  @NonNull
  public final AppCompatImageView imageViewCircle;

  @NonNull
  public final OGInlineTagTextView textViewAlertMessage;

  @NonNull
  public final OGInlineTagTextView textViewEntry;

  /**
   * Typed as plain View, so the layout may use any view class here without causing a cast failure.
   */
  @NonNull
  public final View viewVerticalLineBottom;

  @NonNull
  public final View viewVerticalLineTop;

  private ItemTimelineAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncidentTimelineEntryHeader header, @NonNull AppCompatImageView imageViewCircle,
      @NonNull OGInlineTagTextView textViewAlertMessage, @NonNull OGInlineTagTextView textViewEntry,
      @NonNull View viewVerticalLineBottom, @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.header = header;
    this.imageViewCircle = imageViewCircle;
    this.textViewAlertMessage = textViewAlertMessage;
    this.textViewEntry = textViewEntry;
    this.viewVerticalLineBottom = viewVerticalLineBottom;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. The actual attach is the addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.header;
      // IncidentTimelineEntryHeader is the most specific type here; a header ID bound to another
      // class throws ClassCastException on assignment rather than reaching the missing-view
      // report.
      IncidentTimelineEntryHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_circle;
      AppCompatImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.text_view_alert_message;
      // The alert message and entry text share the OGInlineTagTextView type but have separate IDs,
      // and each is checked on its own.
      OGInlineTagTextView textViewAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertMessage == null) {
        break missingId;
      }

      id = R.id.text_view_entry;
      OGInlineTagTextView textViewEntry = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntry == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_bottom;
      // The bottom line is looked up before the top line, so a tree missing both reports
      // view_vertical_line_bottom.
      View viewVerticalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineBottom == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_top;
      View viewVerticalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLineTop == null) {
        break missingId;
      }

      // All six children are known to be non-null here; only the root cast can still fail, if the
      // tree's root is not a ConstraintLayout.
      return new ItemTimelineAlertBinding((ConstraintLayout) rootView, header, imageViewCircle,
          textViewAlertMessage, textViewEntry, viewVerticalLineBottom, viewVerticalLineTop);
    }
    // id holds the ID whose lookup returned null. For example, a layout lacking only
    // image_view_circle produces a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
