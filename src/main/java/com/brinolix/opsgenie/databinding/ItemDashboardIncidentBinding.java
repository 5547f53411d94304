/*
 * Holds typed references to the views of the item_dashboard_incident layout so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise hands every found view to the private constructor. The
 * resulting object only stores those references and never searches the tree again, so it stays
 * tied to the one root it was bound to. That root must be an OGCardView, because bind casts it to
 * that type.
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

/**
 * Every field is final and set once in the constructor. bind refuses to build the object when any
 * lookup fails, so every public view field is non-null from the moment an instance exists.
 */
@SuppressWarnings("ALL")
public final class ItemDashboardIncidentBinding implements ViewBinding {
  /**
   * This is the view given to bind. It is private and exposed only through getRoot, which returns
   * it as an OGCardView.
   */
  @NonNull
  private final OGCardView rootView;

  /**
   * Each public field below holds the child found under the snake_case id of the same name, for
   * example countContainer for R.id.count_container.
   */
  @NonNull
  public final ConstraintLayout countContainer;

  @NonNull
  public final OGTextView critical;

  @NonNull
  public final OGRoundedCornerLayout criticalContainer;

  @NonNull
  public final OGTextView criticalLabel;

  @NonNull
  public final OGTextView incidentLabel;

  @NonNull
  public final OGTextView open;

  @NonNull
  public final OGRoundedCornerLayout openContainer;

  @NonNull
  public final OGTextView openLabel;

  /**
   * progressBar and refreshProgressBar are both MaterialProgressBar views, bound to the separate
   * ids progress_bar and refresh_progress_bar.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar refreshProgressBar;

  @NonNull
  public final OGTextView resolved;

  @NonNull
  public final OGRoundedCornerLayout resolvedContainer;

  @NonNull
  public final OGTextView resolvedLabel;

  @NonNull
  public final OGTextView unseen;

  @NonNull
  public final OGRoundedCornerLayout unseenContainer;

  @NonNull
  public final OGTextView unseenLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemDashboardIncidentBinding(@NonNull OGCardView rootView,
      @NonNull ConstraintLayout countContainer, @NonNull OGTextView critical,
      @NonNull OGRoundedCornerLayout criticalContainer, @NonNull OGTextView criticalLabel,
      @NonNull OGTextView incidentLabel, @NonNull OGTextView open,
      @NonNull OGRoundedCornerLayout openContainer, @NonNull OGTextView openLabel,
      @NonNull MaterialProgressBar progressBar, @NonNull MaterialProgressBar refreshProgressBar,
      @NonNull OGTextView resolved, @NonNull OGRoundedCornerLayout resolvedContainer,
      @NonNull OGTextView resolvedLabel, @NonNull OGTextView unseen,
      @NonNull OGRoundedCornerLayout unseenContainer, @NonNull OGTextView unseenLabel) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.critical = critical;
    this.criticalContainer = criticalContainer;
    this.criticalLabel = criticalLabel;
    this.incidentLabel = incidentLabel;
    this.open = open;
    this.openContainer = openContainer;
    this.openLabel = openLabel;
    this.progressBar = progressBar;
    this.refreshProgressBar = refreshProgressBar;
    this.resolved = resolved;
    this.resolvedContainer = resolvedContainer;
    this.resolvedLabel = resolvedLabel;
    this.unseen = unseen;
    this.unseenContainer = unseenContainer;
    this.unseenLabel = unseenLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower OGCardView return type, so callers can use
   * card members without a cast.
   */
  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not added anywhere;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_dashboard_incident, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardIncidentBinding bind(@NonNull View rootView) {
    // id holds the resource id most recently tried, so after a break it names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The block ends
    // in a return, so the error path is reached only through a break.
    missingId: {
      id = R.id.count_container;
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported even when several are absent.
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

      id = R.id.incident_label;
      OGTextView incidentLabel = ViewBindings.findChildViewById(rootView, id);
      if (incidentLabel == null) {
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

      id = R.id.resolved;
      OGTextView resolved = ViewBindings.findChildViewById(rootView, id);
      if (resolved == null) {
        break missingId;
      }

      id = R.id.resolved_container;
      OGRoundedCornerLayout resolvedContainer = ViewBindings.findChildViewById(rootView, id);
      if (resolvedContainer == null) {
        break missingId;
      }

      id = R.id.resolved_label;
      OGTextView resolvedLabel = ViewBindings.findChildViewById(rootView, id);
      if (resolvedLabel == null) {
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

      // The cast throws ClassCastException if the root is not an OGCardView, for example when bind
      // is given a view inflated from a different layout.
      return new ItemDashboardIncidentBinding((OGCardView) rootView, countContainer, critical,
          criticalContainer, criticalLabel, incidentLabel, open, openContainer, openLabel,
          progressBar, refreshProgressBar, resolved, resolvedContainer, resolvedLabel, unseen,
          unseenContainer, unseenLabel);
    }
    // Example: if critical_label were absent, the first four lookups succeed and id is left at
    // R.id.critical_label. getResourceName then yields a name of the form
    // package:id/critical_label, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, with the missing id in the message, shows at bind time that the layout and
    // this class disagree, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
