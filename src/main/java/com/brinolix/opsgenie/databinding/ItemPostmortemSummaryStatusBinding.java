/*
 * Gives typed access to the item_postmortem_summary_status layout: a ConstraintLayout root and one
 * LozengeView child. The inflate overloads hand the inflated root to bind, which can also be used
 * directly; bind throws when the child is absent, so a built instance always holds both views.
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

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.brinolix.opsgenie.R;

public final class ItemPostmortemSummaryStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LozengeView postmortemState;

  /**
   * Private, so instances come only from bind after the postmortem_state lookup succeeded.
   */
  private ItemPostmortemSummaryStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LozengeView postmortemState) {
    this.rootView = rootView;
    this.postmortemState = postmortemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemSummaryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemSummaryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_postmortem_summary_status, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemSummaryStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.postmortem_state;
      // The lookup is scoped to rootView, so only a postmortem_state view inside this layout is
      // found.
      LozengeView postmortemState = ViewBindings.findChildViewById(rootView, id);
      if (postmortemState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostmortemSummaryStatusBinding((ConstraintLayout) rootView, postmortemState);
    }
    // Only one lookup exists, so id is always R.id.postmortem_state when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
