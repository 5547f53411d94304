/*
 * Binds the item_postmortem_detail_service layout to a typed field for its TagView child under a
 * ConstraintLayout root. Callers either inflate, which ends in bind, or call bind on an existing
 * view; bind finds the child by ID and creates the instance only if it exists.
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

import com.atlassian.mobilekit.module.atlaskit.components.TagView;
import com.brinolix.opsgenie.R;

public final class ItemPostmortemDetailServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagView service;

  /**
   * Only bind calls this, after confirming the service view is present.
   */
  private ItemPostmortemDetailServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagView service) {
    this.rootView = rootView;
    this.service = service;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller owns placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated root, which bind then searches;
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_postmortem_detail_service, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.service;
      // The lookup only searches under rootView, so another R.id.service elsewhere on screen is
      // not picked up.
      TagView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemPostmortemDetailServiceBinding((ConstraintLayout) rootView, service);
    }
    // With a single required child, a failure here always names R.id.service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
