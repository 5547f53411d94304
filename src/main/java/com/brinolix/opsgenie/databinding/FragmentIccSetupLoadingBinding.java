/*
 * Binds the fragment_icc_setup_loading layout, which exposes no child views here, so the binding
 * holds only its ConstraintLayout root. inflate inflates the layout detached, optionally adds it
 * to the parent, then passes it through bind, which only checks the root and casts it.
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

public final class FragmentIccSetupLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentIccSetupLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIccSetupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIccSetupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's top view, not the parent.
    View root = inflater.inflate(R.layout.fragment_icc_setup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIccSetupLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only failures are a null root and a ClassCastException
    // when the root is not a ConstraintLayout.
    return new FragmentIccSetupLoadingBinding((ConstraintLayout) rootView);
  }
}
