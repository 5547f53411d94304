/*
 * Binds a layout whose root is itself a single text view, so that one view serves as both the root
 * and the header field.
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

public final class ItemContactMethodsHeaderBinding implements ViewBinding {
  @NonNull
  private final OGTextView rootView;

  @NonNull
  public final OGTextView textViewHeader;

  private ItemContactMethodsHeaderBinding(@NonNull OGTextView rootView,
      @NonNull OGTextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public OGTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMethodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMethodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_methods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMethodsHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the header is the root, so textViewHeader and rootView hold the
    // same object. A root of any other view type makes this cast throw ClassCastException.
    OGTextView textViewHeader = (OGTextView) rootView;

    return new ItemContactMethodsHeaderBinding((OGTextView) rootView, textViewHeader);
  }
}
