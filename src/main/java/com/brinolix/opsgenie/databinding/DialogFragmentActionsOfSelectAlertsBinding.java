/*
 * Binds the dialog_fragment_actions_of_select_alerts layout, a ConstraintLayout root with one
 * OGRecyclerView, to typed fields. inflate creates the root and passes it to bind. bind looks up
 * the recycler view and throws a NullPointerException naming recycler_view if it is missing, so
 * recyclerView is never null in a returned binding.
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

public final class DialogFragmentActionsOfSelectAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGRecyclerView recyclerView;

  private DialogFragmentActionsOfSelectAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentActionsOfSelectAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentActionsOfSelectAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent decides next whether to add the
    // root, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_actions_of_select_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentActionsOfSelectAlertsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Returns null when the id is absent; a view found with this id but of another type causes
      // ClassCastException at this assignment.
      OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the lookup, so a missing child is reported before a wrong
      // root type.
      return new DialogFragmentActionsOfSelectAlertsBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // Gives a name of the form package:id/recycler_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
