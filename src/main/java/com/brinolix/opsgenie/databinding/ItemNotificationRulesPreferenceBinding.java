/*
 * Binds one notification-rule preference row: a ConstraintLayout root holding a progress-bar
 * container, a switch and a label. inflate produces the view tree and passes it to bind. bind
 * finds progress_bar_container, switch_setting and text_view_preference in that order, and either
 * wraps all three with the root or throws a NullPointerException naming the first absent id. Once
 * built, the binding exposes each child as a non-null public final field.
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
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemNotificationRulesPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout; a view with this id of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewPreference;

  /**
   * Private, so a binding only exists once bind has found all three children.
   */
  private ItemNotificationRulesPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressBarContainer, @NonNull OGSwitchCompat switchSetting,
      @NonNull OGTextView textViewPreference) {
    this.rootView = rootView;
    this.progressBarContainer = progressBarContainer;
    this.switchSetting = switchSetting;
    this.textViewPreference = textViewPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRulesPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: detached, and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRulesPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout root for bind. Attachment is then
    // done by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_rules_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRulesPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.progress_bar_container;
      // findChildViewById returns null when rootView is not a ViewGroup or has no descendant with
      // this id. Either case takes the break path.
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      // Reached only once the container is found, so the switch can be reported missing only when
      // the container exists.
      OGSwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.text_view_preference;
      OGTextView textViewPreference = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreference == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemNotificationRulesPreferenceBinding((ConstraintLayout) rootView,
          progressBarContainer, switchSetting, textViewPreference);
    }
    // Gives, e.g., "com.brinolix.opsgenie:id/switch_setting" when the switch is absent but the
    // container exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
