/*
 * Binds the item_postmortem_detail_icc_session layout, giving typed access to a room-name text
 * view and a session-timing text view. inflate builds the tree and passes its root to bind, which
 * resolves both children in order and throws a NullPointerException naming the first missing one,
 * so a binding with a null field is never created.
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

public final class ItemPostmortemDetailIccSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView roomName;

  @NonNull
  public final OGTextView sessionTiming;

  private ItemPostmortemDetailIccSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView roomName, @NonNull OGTextView sessionTiming) {
    this.rootView = rootView;
    this.roomName = roomName;
    this.sessionTiming = sessionTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailIccSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailIccSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters to the inflater; attaching is left to the
    // addView below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_postmortem_detail_icc_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailIccSessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: if room_name is found but session_timing is not, id ends as R.id.session_timing and
    // the message names that resource.
    missingId: {
      id = R.id.room_name;
      OGTextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.session_timing;
      OGTextView sessionTiming = ViewBindings.findChildViewById(rootView, id);
      if (sessionTiming == null) {
        break missingId;
      }

      return new ItemPostmortemDetailIccSessionBinding((ConstraintLayout) rootView, roomName,
          sessionTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
