/*
 * Binds a notification-rule row: a ConstraintLayout root holding a source lozenge, a progress-bar
 * container, a switch, rule and send-after text views, and a divider. inflate creates the view
 * tree and always ends in bind. bind looks up six ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with that id's resource name. When all six are
 * found, it builds a binding whose public final fields stay non-null for its lifetime.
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

public final class ItemNotificationRulesPreferenceRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LozengeView comes from the Atlassian atlaskit components library, so the layout must use that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final LozengeView lozengeViewSource;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final OGSwitchCompat switchSetting;

  @NonNull
  public final OGTextView textViewRule;

  @NonNull
  public final OGTextView textViewSendAfter;

  /**
   * Declared as a plain View, so any view type carrying view_divider satisfies the lookup; the
   * other fields fail with ClassCastException on a type mismatch.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind calls it only after every one of the six lookups has returned a non-null view.
   */
  private ItemNotificationRulesPreferenceRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LozengeView lozengeViewSource, @NonNull FrameLayout progressBarContainer,
      @NonNull OGSwitchCompat switchSetting, @NonNull OGTextView textViewRule,
      @NonNull OGTextView textViewSendAfter, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.lozengeViewSource = lozengeViewSource;
    this.progressBarContainer = progressBarContainer;
    this.switchSetting = switchSetting;
    this.textViewRule = textViewRule;
    this.textViewSendAfter = textViewSendAfter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRulesPreferenceRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRulesPreferenceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params from it
    // without attaching. addView below does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_rules_preference_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRulesPreferenceRuleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, so with, say, both lozenge_view_source and
      // view_divider missing, only lozenge_view_source appears in the message.
      id = R.id.lozenge_view_source;
      LozengeView lozengeViewSource = ViewBindings.findChildViewById(rootView, id);
      if (lozengeViewSource == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // switch_setting and progress_bar_container are also used by the preference binding. Each
      // search is limited to its own rootView, so the shared ids do not collide.
      id = R.id.switch_setting;
      OGSwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.text_view_rule;
      OGTextView textViewRule = ViewBindings.findChildViewById(rootView, id);
      if (textViewRule == null) {
        break missingId;
      }

      id = R.id.text_view_send_after;
      OGTextView textViewSendAfter = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAfter == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The assignment to View adds no type check, so this lookup fails only when no view with
      // this id exists under the root.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemNotificationRulesPreferenceRuleBinding((ConstraintLayout) rootView,
          lozengeViewSource, progressBarContainer, switchSetting, textViewRule, textViewSendAfter,
          viewDivider);
    }
    // Gives a name such as "com.brinolix.opsgenie:id/view_divider" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
