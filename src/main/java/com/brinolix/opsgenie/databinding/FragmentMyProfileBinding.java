/*
 * Binds the my-profile layout, a ConstraintLayout holding a recycler view and a toolbar line, to
 * typed fields. inflate inflates R.layout.fragment_my_profile and passes its root to bind, which
 * checks both ids in turn.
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
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final View viewToolbarLine;

  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGRecyclerView recyclerView, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up recycler_view first, then view_toolbar_line; if both are missing, only recycler_view
   * is reported. Throws ClassCastException at construction if the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      return new FragmentMyProfileBinding((ConstraintLayout) rootView, recyclerView,
          viewToolbarLine);
    }
    // id holds whichever of the two ids was missing, and getResourceName turns it into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
