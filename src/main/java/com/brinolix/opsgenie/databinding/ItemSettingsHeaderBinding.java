/*
 * Inflates or wraps the item_settings_header layout and holds its root ConstraintLayout with one
 * OGTextView child, textViewTitle. Callers either inflate a fresh view tree or pass an existing
 * root to bind; both routes end in the same lookup and constructor.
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

public final class ItemSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_header, parent, false);
    // Attaching after inflation, rather than through LayoutInflater, keeps the returned root equal
    // to the layout's root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemSettingsHeaderBinding((ConstraintLayout) rootView, textViewTitle);
    }
    // getResourceName yields the package:type/entry name for the ID, so the message names the
    // child that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
