/*
 * Gives typed access to the views of the layout for the actions of a selected incident. Either
 * inflate overload builds that layout and passes its root to bind. bind looks up the one required
 * list view under the root and hands both to the private constructor, so an instance never holds a
 * null view.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;

public final class DialogFragmentActionsOfSelectIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OGRecyclerView recyclerViewActionsOfSelectedIncident;

  private DialogFragmentActionsOfSelectIncidentBinding(@NonNull LinearLayout rootView,
      @NonNull OGRecyclerView recyclerViewActionsOfSelectedIncident) {
    this.rootView = rootView;
    this.recyclerViewActionsOfSelectedIncident = recyclerViewActionsOfSelectedIncident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentActionsOfSelectIncidentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentActionsOfSelectIncidentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_actions_of_select_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentActionsOfSelectIncidentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.recycler_view_actions_of_selected_incident;
      OGRecyclerView recyclerViewActionsOfSelectedIncident = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActionsOfSelectedIncident == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFragmentActionsOfSelectIncidentBinding((LinearLayout) rootView,
          recyclerViewActionsOfSelectedIncident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
