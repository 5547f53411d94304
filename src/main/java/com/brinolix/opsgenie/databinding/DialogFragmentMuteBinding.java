/*
 * Binds the mute dialog layout to typed references for its nine named child views and its
 * ConstraintLayout root. The views include two NumberPicker widgets from the
 * com.shawnlin.numberpicker library and a nested ConstraintLayout. Inflation always goes through
 * bind, which finds each ID in order and throws on the first one it cannot find. A returned
 * instance therefore holds a non-null reference in every public field.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogFragmentMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView column;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AtlassianButton muteButton;

  @NonNull
  public final OGTextView muteDurationTextview;

  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  @NonNull
  public final ConstraintLayout timePickerLayout;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private DialogFragmentMuteBinding(@NonNull ConstraintLayout rootView, @NonNull OGTextView column,
      @NonNull FrameLayout frameLayout, @NonNull AtlassianButton muteButton,
      @NonNull OGTextView muteDurationTextview, @NonNull NumberPicker numberPickerHours,
      @NonNull NumberPicker numberPickerMinutes, @NonNull ConstraintLayout timePickerLayout,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    // Assigns all ten references once; bind guarantees every argument is non-null before this
    // runs.
    this.rootView = rootView;
    this.column = column;
    this.frameLayout = frameLayout;
    this.muteButton = muteButton;
    this.muteDurationTextview = muteDurationTextview;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutes = numberPickerMinutes;
    this.timePickerLayout = timePickerLayout;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type directly, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogFragmentMuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case so the result is the layout's own root, which bind can cast;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_mute, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMuteBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.column;
      OGTextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      // This ID's XML name is camelCase while the others use underscores, so the lookup must use
      // R.id.frameLayout as written in the layout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mute_button;
      AtlassianButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.mute_duration_textview;
      OGTextView muteDurationTextview = ViewBindings.findChildViewById(rootView, id);
      if (muteDurationTextview == null) {
        break missingId;
      }

      id = R.id.number_picker_hours;
      // If the hours picker is absent, id holds R.id.number_picker_hours, and the minutes picker
      // and the three later views are never searched for.
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.number_picker_minutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      ConstraintLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is any other view
      // type.
      return new DialogFragmentMuteBinding((ConstraintLayout) rootView, column, frameLayout,
          muteButton, muteDurationTextview, numberPickerHours, numberPickerMinutes,
          timePickerLayout, toolbar, viewStatusBar);
    }
    // getResourceName yields the package:type/entry form of the ID so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
