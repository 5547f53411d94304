/*
 * Binds the media card layout, a LinearLayout root holding a caption FixedMarkupView and a
 * MediaRecyclerView. bind looks up the children by id and throws with the missing view's resource
 * name if either is absent. The root is exposed twice: through getRoot and as mediaCardParent.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.editor.render.FixedMarkupView;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;

@SuppressWarnings("all")
public final class MediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedMarkupView captionView;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout mediaCardParent;

  @NonNull
  public final MediaRecyclerView mediaRecyclerView;

  private MediaCardBinding(@NonNull LinearLayout rootView, @NonNull FixedMarkupView captionView,
      @NonNull LinearLayout mediaCardParent, @NonNull MediaRecyclerView mediaRecyclerView) {
    this.rootView = rootView;
    this.captionView = captionView;
    this.mediaCardParent = mediaCardParent;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself only when asked; a null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found. For example, if the caption exists but the recycler view does not, id is
    // R.id.mediaRecyclerView.
    missingId: {
      id = R.id.captionView;
      FixedMarkupView captionView = rootView.findViewById(id);
      if (captionView == null) {
        break missingId;
      }

      // No lookup is done here: the root plays this role, so it is reused by a cast.
      LinearLayout mediaCardParent = (LinearLayout) rootView;

      id = R.id.mediaRecyclerView;
      MediaRecyclerView mediaRecyclerView = rootView.findViewById(id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // Reached only if both lookups succeed.
      return new MediaCardBinding((LinearLayout) rootView, captionView, mediaCardParent,
          mediaRecyclerView);
    }
    // The resource name makes the error say which view is missing, rather than showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
