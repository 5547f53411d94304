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

/**
 * {@link ViewBinding} implementation for layout [item_settings_single_clickable_text.xml].
 *
 * <p>The generated class is used to hold references to the call-site layout views by
 * their [ID].
 *
 * <p>This class cannot be instantiated directly. Call either [.inflate] or
 * [.bind].
 */
public final class ItemSettingsSingleClickableTextBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot(). It must be a ConstraintLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemSettingsSingleClickableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsSingleClickableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSingleClickableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only layout parameters. Attaching is deferred so the binding
    // wraps the row, not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_settings_single_clickable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSingleClickableTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemSettingsSingleClickableTextBinding((ConstraintLayout) rootView, textViewTitle);
    }
    // Reached only when text_view_title is not found under the root; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
