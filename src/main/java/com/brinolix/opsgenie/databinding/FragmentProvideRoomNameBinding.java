/*
 * Collects the views of the fragment_provide_room_name layout: a create button, a text field for
 * the room name and a toolbar. Both inflate overloads build the tree and defer to bind. bind looks
 * up the button, the text field and the toolbar in that order. It wraps them with the root in a
 * holder only if all are present, and throws on the first one missing.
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
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class FragmentProvideRoomNameBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it, and it is the same object bind cast from the View it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton createRoomButton;

  @NonNull
  public final OGEditText roomNameEdittext;

  @NonNull
  public final OGToolbar toolbar;

  private FragmentProvideRoomNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton createRoomButton, @NonNull OGEditText roomNameEdittext,
      @NonNull OGToolbar toolbar) {
    this.rootView = rootView;
    this.createRoomButton = createRoomButton;
    this.roomNameEdittext = roomNameEdittext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvideRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvideRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the View returned is the layout's own root and not
    // the parent; bind depends on that.
    View root = inflater.inflate(R.layout.fragment_provide_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvideRoomNameBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.create_room_button;
      // A view found under create_room_button but not of type AtlassianButton fails with
      // ClassCastException at this assignment.
      AtlassianButton createRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.room_name_edittext;
      OGEditText roomNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (roomNameEdittext == null) {
        break missingId;
      }

      // The id is the generic R.id.toolbar, so the lookup matches whichever view with that id
      // under the root is found first.
      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProvideRoomNameBinding((ConstraintLayout) rootView, createRoomButton,
          roomNameEdittext, toolbar);
    }
    // id holds the last lookup tried, e.g. R.id.room_name_edittext when the button was found and
    // the text field was not; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
