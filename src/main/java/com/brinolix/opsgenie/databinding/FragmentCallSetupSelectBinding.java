/*
 * Holds the views of the call setup selection screen: a toolbar, two buttons and three text views
 * under a constraint layout root. Construction goes through bind alone, whether the caller
 * inflates via inflate or already has a root view. bind resolves the six children one by one and
 * either returns a binding holding all of them or throws, naming the ID it stopped at.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

/**
 * Every view field is final and set once in the constructor, so a binding keeps pointing at the
 * views that existed when bind ran.
 */
public final class FragmentCallSetupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton createRoomButton;

  @NonNull
  public final OGTextView roomSelectorTextview;

  @NonNull
  public final OGTextView roomTextview;

  @NonNull
  public final AtlassianButton selectRoomButton;

  @NonNull
  public final OGTextView selectTextview;

  @NonNull
  public final OGToolbar toolbar;

  private FragmentCallSetupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton createRoomButton, @NonNull OGTextView roomSelectorTextview,
      @NonNull OGTextView roomTextview, @NonNull AtlassianButton selectRoomButton,
      @NonNull OGTextView selectTextview, @NonNull OGToolbar toolbar) {
    this.rootView = rootView;
    this.createRoomButton = createRoomButton;
    this.roomSelectorTextview = roomSelectorTextview;
    this.roomTextview = roomTextview;
    this.selectRoomButton = selectRoomButton;
    this.selectTextview = selectTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallSetupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSetupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_setup_select, parent, false);
    // When attachToParent is true, parent must not be null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSetupSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.create_room_button;
      // If a view with this ID exists but is not of the declared type, the assignment throws
      // ClassCastException instead of leaving the block with the missing-view error.
      AtlassianButton createRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.room_selector_textview;
      OGTextView roomSelectorTextview = ViewBindings.findChildViewById(rootView, id);
      if (roomSelectorTextview == null) {
        break missingId;
      }

      id = R.id.room_textview;
      OGTextView roomTextview = ViewBindings.findChildViewById(rootView, id);
      if (roomTextview == null) {
        break missingId;
      }

      id = R.id.select_room_button;
      AtlassianButton selectRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomButton == null) {
        break missingId;
      }

      id = R.id.select_textview;
      OGTextView selectTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded, so none of the constructor arguments is
      // null.
      return new FragmentCallSetupSelectBinding((ConstraintLayout) rootView, createRoomButton,
          roomSelectorTextview, roomTextview, selectRoomButton, selectTextview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
