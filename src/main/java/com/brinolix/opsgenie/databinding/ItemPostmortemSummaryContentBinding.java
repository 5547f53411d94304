/*
 * Exposes the item_postmortem_summary_content layout as a ConstraintLayout root plus one
 * SecureTextView field. The inflate overloads create the view and hand it to bind; bind finds the
 * summaryView child and throws if it is missing, so every instance carries both references.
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

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.brinolix.opsgenie.R;

public final class ItemPostmortemSummaryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView summaryView;

  /**
   * Private; only bind constructs an instance, after its single lookup succeeded.
   */
  private ItemPostmortemSummaryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView summaryView) {
    this.rootView = rootView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind then searches; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_postmortem_summary_content, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemSummaryContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.summaryView;
      // R.id.summaryView is shared with ItemPostmortemExecutiveSummaryContentBinding; the lookup
      // stays under rootView, so the two layouts do not interfere.
      SecureTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostmortemSummaryContentBinding((ConstraintLayout) rootView, summaryView);
    }
    // With one lookup, any failure here reports R.id.summaryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
