/*
 * Binds the activity_create_incident layout, a ConstraintLayout root holding a button, a
 * FrameLayout and a toolbar, to an object with one final field per view. Inflation and binding
 * follow the same path as the other bindings here. inflate builds the tree, and bind looks up each
 * child by id, throwing NullPointerException with the resource name of the first one missing.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class ActivityCreateIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatButton createButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final OGToolbar toolbar;

  private ActivityCreateIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatButton createButton,
      @NonNull FrameLayout fragmentContainer, @NonNull OGToolbar toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.createButton = createButton;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIncidentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes first here, so a root of another type fails with ClassCastException
      // before any id is checked. id is not yet assigned when the cast runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.create_button;
      AppCompatButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreateIncidentBinding((ConstraintLayout) rootView, containerLayout,
          createButton, fragmentContainer, toolbar);
    }
    // id is always assigned here because every break follows an assignment. The first check is
    // create_button, so a layout lacking all three views reports that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
