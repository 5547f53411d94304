/*
 * Gives typed access to the views of a row that combines a source lozenge, a switch with its
 * progress container, a destination text view and a divider. Both inflate methods inflate the row
 * layout and pass its root to bind. bind finds the five children in a fixed order and either
 * builds the object or throws an exception that names the first view it could not find.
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

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemContactMethodsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LozengeView lozengeViewSource;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewTo;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after it has confirmed that all five views exist.
   */
  private ItemContactMethodsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LozengeView lozengeViewSource, @NonNull FrameLayout progressBarContainer,
      @NonNull OGSwitchCompat switchSetting, @NonNull OGTextView textViewTo,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.lozengeViewSource = lozengeViewSource;
    this.progressBarContainer = progressBarContainer;
    this.switchSetting = switchSetting;
    this.textViewTo = textViewTo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMethodsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent: the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMethodsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout parameters. Attaching is left to the
    // addView call below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_methods_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMethodsSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lozenge_view_source;
      LozengeView lozengeViewSource = ViewBindings.findChildViewById(rootView, id);
      if (lozengeViewSource == null) {
        // On the first null result the block exits with id holding the id of the failed lookup. If
        // the lozenge is missing, the message names lozenge_view_source and none of the later
        // views are searched.
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      OGSwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.text_view_to;
      OGTextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Declared as a plain View, so any view type that carries this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemContactMethodsSwitchBinding((ConstraintLayout) rootView, lozengeViewSource,
          progressBarContainer, switchSetting, textViewTo, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
