/*
 * Holds typed references to the views of a dashboard card: an alert label, a counts container, two
 * progress bars and four counters named critical, open, unacked and unseen. Each counter has a
 * text view, a rounded container and a label. Both inflate methods pass the root to bind, which
 * looks up the sixteen child views one after another. bind stops at the first view it cannot find
 * and reports that view by its resource name. Once built, the object exposes the views only
 * through final fields, and getRoot returns the card itself.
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
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGRoundedCornerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemDashboardAlertBinding implements ViewBinding {
  @NonNull
  private final OGCardView rootView;

  @NonNull
  public final OGTextView alertLabel;

  @NonNull
  public final ConstraintLayout countContainer;

  /**
   * Each counter is held as three fields: a text view named after the counter, a rounded container
   * named with a Container suffix and a text view named with a Label suffix. Open, unacked and
   * unseen follow the same pattern.
   */
  @NonNull
  public final OGTextView critical;

  @NonNull
  public final OGRoundedCornerLayout criticalContainer;

  @NonNull
  public final OGTextView criticalLabel;

  @NonNull
  public final OGTextView open;

  @NonNull
  public final OGRoundedCornerLayout openContainer;

  @NonNull
  public final OGTextView openLabel;

  /**
   * Two separate progress bars are held, progressBar and refreshProgressBar, and bind requires
   * both.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar refreshProgressBar;

  @NonNull
  public final OGTextView unacked;

  @NonNull
  public final OGRoundedCornerLayout unackedContainer;

  @NonNull
  public final OGTextView unackedLabel;

  @NonNull
  public final OGTextView unseen;

  @NonNull
  public final OGRoundedCornerLayout unseenContainer;

  @NonNull
  public final OGTextView unseenLabel;

  /**
   * Private, so instances come only from bind, which supplies the root and all sixteen children in
   * the order the fields are declared.
   */
  private ItemDashboardAlertBinding(@NonNull OGCardView rootView, @NonNull OGTextView alertLabel,
      @NonNull ConstraintLayout countContainer, @NonNull OGTextView critical,
      @NonNull OGRoundedCornerLayout criticalContainer, @NonNull OGTextView criticalLabel,
      @NonNull OGTextView open, @NonNull OGRoundedCornerLayout openContainer,
      @NonNull OGTextView openLabel, @NonNull MaterialProgressBar progressBar,
      @NonNull MaterialProgressBar refreshProgressBar, @NonNull OGTextView unacked,
      @NonNull OGRoundedCornerLayout unackedContainer, @NonNull OGTextView unackedLabel,
      @NonNull OGTextView unseen, @NonNull OGRoundedCornerLayout unseenContainer,
      @NonNull OGTextView unseenLabel) {
    this.rootView = rootView;
    this.alertLabel = alertLabel;
    this.countContainer = countContainer;
    this.critical = critical;
    this.criticalContainer = criticalContainer;
    this.criticalLabel = criticalLabel;
    this.open = open;
    this.openContainer = openContainer;
    this.openLabel = openLabel;
    this.progressBar = progressBar;
    this.refreshProgressBar = refreshProgressBar;
    this.unacked = unacked;
    this.unackedContainer = unackedContainer;
    this.unackedLabel = unackedLabel;
    this.unseen = unseen;
    this.unseenContainer = unseenContainer;
    this.unseenLabel = unseenLabel;
  }

  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout parameters. The root is then attached by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup exit with break while id still names that view.
    // The lookups run in field order, so when several views are absent the message reports the
    // earliest one, for example critical rather than unseen when both are missing.
    missingId: {
      id = R.id.alert_label;
      // The result type of each lookup comes from the variable it is assigned to. A view of
      // another type under this id therefore fails with ClassCastException here instead of
      // returning null.
      OGTextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      id = R.id.count_container;
      ConstraintLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.critical;
      OGTextView critical = ViewBindings.findChildViewById(rootView, id);
      if (critical == null) {
        break missingId;
      }

      id = R.id.critical_container;
      OGRoundedCornerLayout criticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (criticalContainer == null) {
        break missingId;
      }

      id = R.id.critical_label;
      OGTextView criticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (criticalLabel == null) {
        break missingId;
      }

      id = R.id.open;
      OGTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_container;
      OGRoundedCornerLayout openContainer = ViewBindings.findChildViewById(rootView, id);
      if (openContainer == null) {
        break missingId;
      }

      id = R.id.open_label;
      OGTextView openLabel = ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      MaterialProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.unacked;
      OGTextView unacked = ViewBindings.findChildViewById(rootView, id);
      if (unacked == null) {
        break missingId;
      }

      id = R.id.unacked_container;
      OGRoundedCornerLayout unackedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unackedContainer == null) {
        break missingId;
      }

      id = R.id.unacked_label;
      OGTextView unackedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unackedLabel == null) {
        break missingId;
      }

      id = R.id.unseen;
      OGTextView unseen = ViewBindings.findChildViewById(rootView, id);
      if (unseen == null) {
        break missingId;
      }

      id = R.id.unseen_container;
      OGRoundedCornerLayout unseenContainer = ViewBindings.findChildViewById(rootView, id);
      if (unseenContainer == null) {
        break missingId;
      }

      id = R.id.unseen_label;
      OGTextView unseenLabel = ViewBindings.findChildViewById(rootView, id);
      if (unseenLabel == null) {
        break missingId;
      }

      // All sixteen views were found. The root itself is cast to the card type, and this throws
      // ClassCastException if the layout's root is of any other type.
      return new ItemDashboardAlertBinding((OGCardView) rootView, alertLabel, countContainer,
          critical, criticalContainer, criticalLabel, open, openContainer, openLabel, progressBar,
          refreshProgressBar, unacked, unackedContainer, unackedLabel, unseen, unseenContainer,
          unseenLabel);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
