/*
 * Wraps the recycler_view_item_empty layout and its one required SecureTextView in a single
 * object. The inflate overloads build the layout and pass its root to bind. bind finds the child
 * by id and either returns the binding or throws naming the missing id. bind can also be called on
 * its own for a view that was inflated elsewhere.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.shared.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class RecyclerViewItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView pagedListErrorMessage;

  private RecyclerViewItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView pagedListErrorMessage) {
    this.rootView = rootView;
    this.pagedListErrorMessage = pagedListErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so the root (not the parent) goes
    // to bind; attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block leaves id holding the resource that was not found, so the
    // shared error path below can name it.
    missingId: {
      id = R.id.pagedListErrorMessage;
      SecureTextView pagedListErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pagedListErrorMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new RecyclerViewItemEmptyBinding((ConstraintLayout) rootView, pagedListErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
