/*
 * Wraps the recycler_view_item_loading layout: a FrameLayout root holding one required
 * ContentLoadingProgressBar. inflate creates the layout detached, attaches it to the parent if
 * requested, and hands the root to bind. bind resolves the progress bar by id and throws a
 * NullPointerException carrying the resource name if it is absent.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.shared.R;

public final class RecyclerViewItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar itemLoadingProgressBar;

  private RecyclerViewItemLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar itemLoadingProgressBar) {
    this.rootView = rootView;
    this.itemLoadingProgressBar = itemLoadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so that bind receives the layout root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_view_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set, so the resource name in the exception below
    // points at the missing view.
    missingId: {
      id = R.id.itemLoadingProgressBar;
      ContentLoadingProgressBar itemLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new RecyclerViewItemLoadingBinding((FrameLayout) rootView, itemLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
