/*
 * Wraps the design_layout_tab_text layout, whose root is itself an OGTextView, so the binding's
 * only view is that root. Inflation and binding follow the same path as the other bindings,
 * without child lookups.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class DesignLayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final OGTextView rootView;

  private DesignLayoutTabTextBinding(@NonNull OGTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OGTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; addView below needs it non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.design_layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTabTextBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check stops a null root from reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OGTextView.
    return new DesignLayoutTabTextBinding((OGTextView) rootView);
  }
}
