/*
 * Inflates or wraps the item_settings_privacy_and_version layout and holds its root
 * ConstraintLayout, two OGTextView children and versionContainer. bind performs only two lookups.
 * versionContainer is not searched for but set from the root, so a missing version container can
 * never be reported.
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

public final class ItemSettingsPrivacyAndVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonPrivacyPolicy;

  @NonNull
  public final OGTextView description;

  /**
   * Refers to the same object that getRoot returns, so changes made through either one affect a
   * single view.
   */
  @NonNull
  public final ConstraintLayout versionContainer;

  private ItemSettingsPrivacyAndVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonPrivacyPolicy, @NonNull OGTextView description,
      @NonNull ConstraintLayout versionContainer) {
    this.rootView = rootView;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.description = description;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsPrivacyAndVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsPrivacyAndVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView on the given parent
    // does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_settings_privacy_and_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPrivacyAndVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_privacy_policy;
      OGTextView buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      // Checked after button_privacy_policy, so when both are absent only button_privacy_policy
      // appears in the exception message.
      id = R.id.description;
      OGTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The version container is the root layout itself.
      return new ItemSettingsPrivacyAndVersionBinding((ConstraintLayout) rootView,
          buttonPrivacyPolicy, description, (ConstraintLayout) rootView);
    }
    // Reached only by a break from one of the two lookups, with id naming the child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
