/*
 * Inflates or attaches to the fragment_incident_status_related_services layout and keeps typed
 * references to its root ConstraintLayout and its single RecyclerView. The one-argument inflate
 * forwards to the three-argument one with no parent. That overload hands the inflated root to
 * bind, the only caller of the private constructor. If recycler_view is absent, bind throws
 * NullPointerException carrying that ID's resource name.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;

public final class FragmentIncidentStatusRelatedServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentIncidentStatusRelatedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentStatusRelatedServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentStatusRelatedServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it while attachToRoot stays false. The
    // root is attached below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incident_status_related_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentStatusRelatedServicesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error path
    // with id still set.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentIncidentStatusRelatedServicesBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // id can only hold R.id.recycler_view here, since that is the one lookup that can break.
    // getResourceName turns it into a full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
