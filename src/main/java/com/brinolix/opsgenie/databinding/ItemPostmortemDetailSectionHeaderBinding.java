/*
 * Binds the item_postmortem_detail_section_header layout, a ConstraintLayout root with a single
 * OGTextView child, to typed fields. Inflation through either overload leads into bind, which
 * finds the title child and throws if it is absent, so every instance holds both views.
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

public final class ItemPostmortemDetailSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView title;

  /**
   * Private; reached only from bind after the title lookup succeeded.
   */
  private ItemPostmortemDetailSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemDetailSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, if asked for, happens next with
    // addView.
    View root = inflater.inflate(R.layout.item_postmortem_detail_section_header, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemDetailSectionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.title;
      // R.id.title is also used by ItemPostmortemSummaryTitleBinding; the search is limited to
      // rootView, so the shared ID does not mix the two layouts.
      OGTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostmortemDetailSectionHeaderBinding((ConstraintLayout) rootView, title);
    }
    // There is only one lookup, so any failure here reports R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
