/*
 * Binds the incident template selection dialog layout to typed references for five named child
 * views. Unlike the other dialogs here, its root is a LinearLayout, and the progress bar comes
 * from the me.zhanghai materialprogressbar library. bind resolves the IDs in order and builds the
 * object only when all five are found. On the first ID it cannot find, it throws with that view's
 * resource name.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogFragmentSelectIncidentTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout createIncidentButton;

  @NonNull
  public final ConstraintLayout selectTemplateButton;

  @NonNull
  public final MaterialProgressBar selectTemplateProgressBar;

  @NonNull
  public final OGTextView selectTemplateTextview;

  @NonNull
  public final View viewDivider;

  private DialogFragmentSelectIncidentTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout createIncidentButton,
      @NonNull ConstraintLayout selectTemplateButton,
      @NonNull MaterialProgressBar selectTemplateProgressBar,
      @NonNull OGTextView selectTemplateTextview, @NonNull View viewDivider) {
    // All six references arrive already null-checked by bind and are never reassigned.
    this.rootView = rootView;
    this.createIncidentButton = createIncidentButton;
    this.selectTemplateButton = selectTemplateButton;
    this.selectTemplateProgressBar = selectTemplateProgressBar;
    this.selectTemplateTextview = selectTemplateTextview;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectIncidentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectIncidentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's LinearLayout root, not the parent;
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_fragment_select_incident_template, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectIncidentTemplateBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // If create_incident_button is absent, the message names it and the four other views are
      // never searched for.
      id = R.id.create_incident_button;
      ConstraintLayout createIncidentButton = ViewBindings.findChildViewById(rootView, id);
      if (createIncidentButton == null) {
        break missingId;
      }

      id = R.id.select_template_button;
      ConstraintLayout selectTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplateButton == null) {
        break missingId;
      }

      id = R.id.select_template_progress_bar;
      MaterialProgressBar selectTemplateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplateProgressBar == null) {
        break missingId;
      }

      id = R.id.select_template_textview;
      OGTextView selectTemplateTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplateTextview == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a LinearLayout, even
      // after every lookup has succeeded.
      return new DialogFragmentSelectIncidentTemplateBinding((LinearLayout) rootView,
          createIncidentButton, selectTemplateButton, selectTemplateProgressBar,
          selectTemplateTextview, viewDivider);
    }
    // getResourceName produces the package:type/entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
