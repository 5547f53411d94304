/*
 * Binds the activity_read_only layout, a ConstraintLayout root with a button and three text views,
 * to typed fields. The single-argument inflate delegates to the three-argument one with no parent,
 * which inflates the layout and hands the root to bind. bind checks button, description, more_info
 * and title in that order. The first missing id ends the labeled block and is reported through a
 * NullPointerException, so every field of a returned binding is set.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ActivityReadOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final OGTextView description;

  @NonNull
  public final OGTextView moreInfo;

  @NonNull
  public final OGTextView title;

  private ActivityReadOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull OGTextView description,
      @NonNull OGTextView moreInfo, @NonNull OGTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.moreInfo = moreInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_only, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadOnlyBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id holding the lookup that just failed, and the code after the block
    // builds the message from it.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      OGTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_info;
      // Looked up after button and description, so when description and more_info are both absent
      // only description is named.
      OGTextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.title;
      OGTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only after all
      // four children are found.
      return new ActivityReadOnlyBinding((ConstraintLayout) rootView, button, description,
          moreInfo, title);
    }
    // Builds a name such as package:id/title from the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
