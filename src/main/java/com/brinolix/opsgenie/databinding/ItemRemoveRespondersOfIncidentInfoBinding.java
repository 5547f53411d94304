/*
 * Wraps the item_remove_responders_of_incident_info layout, keeping only its ConstraintLayout root
 * because no child views are bound. inflate builds the view and passes it to bind, which rejects
 * null and casts the root.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;

public final class ItemRemoveRespondersOfIncidentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRemoveRespondersOfIncidentInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the root is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.item_remove_responders_of_incident_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveRespondersOfIncidentInfoBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemoveRespondersOfIncidentInfoBinding((ConstraintLayout) rootView);
  }
}
