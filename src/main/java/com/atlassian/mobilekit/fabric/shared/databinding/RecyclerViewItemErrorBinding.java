/*
 * Wraps the recycler_view_item_error layout with its two required children: a SecureTextView for
 * the message and a Button for retrying. Both inflate overloads pass a detached root to bind. bind
 * looks up the message first and then the button. The first lookup that fails stops the search,
 * and its id goes into the NullPointerException message.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.shared.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class RecyclerViewItemErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView pagedListErrorMessage;

  @NonNull
  public final Button pagedListRetryButton;

  private RecyclerViewItemErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView pagedListErrorMessage, @NonNull Button pagedListRetryButton) {
    this.rootView = rootView;
    this.pagedListErrorMessage = pagedListErrorMessage;
    this.pagedListRetryButton = pagedListRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root keeps no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value; the manual
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies whichever child was
    // absent. For example, if the message exists but the retry button does not, the exception
    // names pagedListRetryButton.
    missingId: {
      id = R.id.pagedListErrorMessage;
      SecureTextView pagedListErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pagedListErrorMessage == null) {
        break missingId;
      }

      id = R.id.pagedListRetryButton;
      Button pagedListRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (pagedListRetryButton == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new RecyclerViewItemErrorBinding((ConstraintLayout) rootView, pagedListErrorMessage,
          pagedListRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
