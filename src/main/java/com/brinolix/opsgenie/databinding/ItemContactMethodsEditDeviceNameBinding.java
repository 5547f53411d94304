/*
 * Wraps one inflated list-row layout so callers reach its edit icon, progress-bar container,
 * switch and device-name text through typed fields instead of repeated id lookups. Both inflate
 * methods inflate the row layout and end in bind, and callers that already hold the root view can
 * call bind directly. bind resolves each child once, in a fixed order, and either builds the
 * object or throws an exception that names the first view it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemContactMethodsEditDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconEdit;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewDeviceName;

  /**
   * Private, so every instance comes from bind, which passes a root and four children it has
   * already found.
   */
  private ItemContactMethodsEditDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconEdit, @NonNull FrameLayout progressBarContainer,
      @NonNull OGSwitchCompat switchSetting, @NonNull OGTextView textViewDeviceName) {
    this.rootView = rootView;
    this.iconEdit = iconEdit;
    this.progressBarContainer = progressBarContainer;
    this.switchSetting = switchSetting;
    this.textViewDeviceName = textViewDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMethodsEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMethodsEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root with the parent's layout
    // parameters without attaching it. Attaching happens afterwards through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_methods_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMethodsEditDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_edit;
      AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        // The first lookup that returns null leaves the block with id still set to that view's id,
        // and the views after it are never searched. For example, if only the switch is absent, id
        // is R.id.switch_setting when the block exits.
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

      id = R.id.text_view_device_name;
      OGTextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view passed in is not a ConstraintLayout.
      return new ItemContactMethodsEditDeviceNameBinding((ConstraintLayout) rootView, iconEdit,
          progressBarContainer, switchSetting, textViewDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
