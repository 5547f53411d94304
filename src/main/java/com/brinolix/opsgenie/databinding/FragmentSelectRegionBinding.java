/*
 * Binds the fragment_select_region layout, a ConstraintLayout root holding two text views used as
 * buttons, a description and a divider view, to four final fields. inflate produces the root and
 * passes it to bind, which can also bind a root inflated elsewhere. bind checks the four views in
 * declaration order and builds the instance only when all are present; otherwise it throws naming
 * the first missing one.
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

public final class FragmentSelectRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonEu;

  @NonNull
  public final OGTextView buttonUs;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so an instance only comes from bind with all four views already found.
   */
  private FragmentSelectRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonEu, @NonNull OGTextView buttonUs,
      @NonNull OGTextView textViewDescription, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonEu = buttonEu;
    this.buttonUs = buttonUs;
    this.textViewDescription = textViewDescription;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is what bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_select_region, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_eu;
      OGTextView buttonEu = ViewBindings.findChildViewById(rootView, id);
      if (buttonEu == null) {
        break missingId;
      }

      id = R.id.button_us;
      OGTextView buttonUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonUs == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSelectRegionBinding((ConstraintLayout) rootView, buttonEu, buttonUs,
          textViewDescription, viewDivider);
    }
    // For example "com.brinolix.opsgenie:id/button_us" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
