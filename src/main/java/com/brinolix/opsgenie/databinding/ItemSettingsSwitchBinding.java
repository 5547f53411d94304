/*
 * Inflates or wraps the item_settings_switch layout and holds its root ConstraintLayout with five
 * children: a MaterialProgressBar, a nested ConstraintLayout, an OGSwitchCompat, an OGTextView and
 * a plain View. Both inflate overloads end in bind, which must find each child before it builds
 * the instance. Otherwise it throws a NullPointerException naming the first missing ID. getRoot
 * returns the same root that was passed to bind.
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
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * {@link ViewBinding} implementation for layout [item_settings_switch.xml].
 *
 * <p>The generated class is used to hold references to the call-site layout views by
 * their [ID].
 *
 * <p>This class cannot be instantiated directly. Call either [.inflate] or
 * [.bind].
 */
public final class ItemSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sectionSwitch;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Declared as plain View, so whatever view class carries view_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewDivider;

  private ItemSettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar progressBar, @NonNull ConstraintLayout sectionSwitch,
      @NonNull OGSwitchCompat switchSetting, @NonNull OGTextView textViewTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sectionSwitch = sectionSwitch;
    this.switchSetting = switchSetting;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params, and bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run progress_bar, section_switch, switch_setting, text_view_title, view_divider. If
    // section_switch is the first absent one, id is R.id.section_switch when the block is left and
    // the later lookups are skipped.
    missingId: {
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_switch;
      ConstraintLayout sectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sectionSwitch == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      // The generic lookup casts to OGSwitchCompat, so a view with this ID of another class throws
      // ClassCastException here before the null check.
      OGSwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSettingsSwitchBinding((ConstraintLayout) rootView, progressBar, sectionSwitch,
          switchSetting, textViewTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
