/*
 * Binds the activity_login layout: a ConstraintLayout root with four required children, a
 * FrameLayout, an image view, a Space and a status bar view. bind looks them up below the root in
 * that order and returns a binding only when all four exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing one. The inflate overloads feed
 * their freshly built root into bind, optionally adding it to a parent first.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconNavigation;

  /**
   * A Space draws nothing, but holding a typed reference still requires it in the tree, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceContainerTopReference;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout container,
      @NonNull AppCompatImageView iconNavigation, @NonNull Space spaceContainerTopReference,
      @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.iconNavigation = iconNavigation;
    this.spaceContainerTopReference = spaceContainerTopReference;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_navigation;
      AppCompatImageView iconNavigation = ViewBindings.findChildViewById(rootView, id);
      if (iconNavigation == null) {
        break missingId;
      }

      id = R.id.space_container_top_reference;
      // The declared Space type is enforced here: a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      Space spaceContainerTopReference = ViewBindings.findChildViewById(rootView, id);
      if (spaceContainerTopReference == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, constraintLayout, container,
          iconNavigation, spaceContainerTopReference, viewStatusBar);
    }
    // For example, a layout missing only view_status_bar passes the first three checks and reaches
    // this line with id equal to R.id.view_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
