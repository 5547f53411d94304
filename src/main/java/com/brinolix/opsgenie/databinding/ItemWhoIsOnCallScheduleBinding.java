/*
 * Holds typed references to the views of the on-call schedule item layout, whose root is an
 * OGCardView. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required child by id before it builds the holder. As a result, a constructed instance always has
 * all five views non-null, and the fields never change afterwards.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemWhoIsOnCallScheduleBinding implements ViewBinding {
  @NonNull
  private final OGCardView rootView;

  @NonNull
  public final AppCompatButton buttonAddOverride;

  @NonNull
  public final LinearLayoutCompat intervalContainer;

  @NonNull
  public final OGTextView textViewScheduleName;

  @NonNull
  public final OGTextView textViewScheduleState;

  @NonNull
  public final View viewDividerScheduleName;

  private ItemWhoIsOnCallScheduleBinding(@NonNull OGCardView rootView,
      @NonNull AppCompatButton buttonAddOverride, @NonNull LinearLayoutCompat intervalContainer,
      @NonNull OGTextView textViewScheduleName, @NonNull OGTextView textViewScheduleState,
      @NonNull View viewDividerScheduleName) {
    this.rootView = rootView;
    this.buttonAddOverride = buttonAddOverride;
    this.intervalContainer = intervalContainer;
    this.textViewScheduleName = textViewScheduleName;
    this.textViewScheduleState = textViewScheduleState;
    this.viewDividerScheduleName = viewDividerScheduleName;
  }

  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoIsOnCallScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and any root layout params that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoIsOnCallScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent build the root's layout params,
    // while attaching is done separately below so the returned View is always the layout root.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_who_is_on_call_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoIsOnCallScheduleBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first absent
    // view. For example, if only the interval container is missing, the button check passes and id
    // stays R.id.interval_container. The order here decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.button_add_override;
      AppCompatButton buttonAddOverride = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOverride == null) {
        break missingId;
      }

      id = R.id.interval_container;
      LinearLayoutCompat intervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalContainer == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_name;
      OGTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_state;
      OGTextView textViewScheduleState = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleState == null) {
        break missingId;
      }

      id = R.id.view_divider_schedule_name;
      View viewDividerScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerScheduleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not an OGCardView.
      return new ItemWhoIsOnCallScheduleBinding((OGCardView) rootView, buttonAddOverride,
          intervalContainer, textViewScheduleName, textViewScheduleState,
          viewDividerScheduleName);
    }
    // Reached only through a break above; the resource name makes the message name the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
