/*
 * Inflates or wraps the item_settings_single_choice layout and holds its root ConstraintLayout
 * together with five children: a MaterialProgressBar, a nested ConstraintLayout, two OGTextViews
 * and a plain View. bind searches for them in a fixed order, stops at the first that is absent and
 * throws with its name. Only when all five are present does it build the instance, so every public
 * field is non-null.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemSettingsSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sectionSingleChoice;

  @NonNull
  public final OGTextView textViewTitle;

  @NonNull
  public final OGTextView textViewValue;

  /**
   * Typed as plain View, so the lookup accepts any view class under view_divider.
   */
  @NonNull
  public final View viewDivider;

  private ItemSettingsSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar progressBar,
      @NonNull ConstraintLayout sectionSingleChoice, @NonNull OGTextView textViewTitle,
      @NonNull OGTextView textViewValue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sectionSingleChoice = sectionSingleChoice;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here; attaching happens below so the root
    // handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.item_settings_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSingleChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Search order is progress_bar, section_single_choice, text_view_title, text_view_value,
    // view_divider. With text_view_title and view_divider both missing, id is R.id.text_view_title
    // when the block is left, so only the title is reported.
    missingId: {
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_single_choice;
      ConstraintLayout sectionSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (sectionSingleChoice == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      OGTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs after all five lookups succeed, so a layout whose
      // root is another class throws ClassCastException here.
      return new ItemSettingsSingleChoiceBinding((ConstraintLayout) rootView, progressBar,
          sectionSingleChoice, textViewTitle, textViewValue, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
