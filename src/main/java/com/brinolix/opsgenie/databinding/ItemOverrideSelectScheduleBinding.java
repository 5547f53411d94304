/*
 * Holds the item_override_select_schedule layout's root and its single schedule-name text view.
 * Both inflate overloads build the layout and hand the root to bind, which looks up the one
 * required child and throws a NullPointerException naming its id if the lookup returns null, so
 * the field is never left unset.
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

public final class ItemOverrideSelectScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewScheduleName;

  private ItemOverrideSelectScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewScheduleName) {
    this.rootView = rootView;
    this.textViewScheduleName = textViewScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverrideSelectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverrideSelectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters, while the explicit addView
    // below decides attachment; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_override_select_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverrideSelectScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.text_view_schedule_name;
      OGTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after the child lookup has already succeeded.
      return new ItemOverrideSelectScheduleBinding((ConstraintLayout) rootView,
          textViewScheduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
