/*
 * Binds the item_sounds_warning layout, whose only required child is a warning text view under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * finds the warning text, returns an immutable binding, and reports the ID through a
 * NullPointerException if the text view is absent.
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

public final class ItemSoundsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewWarning;

  private ItemSoundsWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewWarning) {
    this.rootView = rootView;
    this.textViewWarning = textViewWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent must be non-null when attachToParent is
    // true because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_sounds_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.text_view_warning;
      // The lookup searches beneath the root, so a root view that itself carries text_view_warning
      // is not matched.
      OGTextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      return new ItemSoundsWarningBinding((ConstraintLayout) rootView, textViewWarning);
    }
    // getResourceName expands the ID to its full resource name so the message shows a readable
    // identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
