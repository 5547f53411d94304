/*
 * Binds the expand view layout, a LinearLayout root that holds a child NativeRendererView and a
 * title TextView, exposed as public final fields. Both inflate overloads end in bind, which looks
 * up each child by id and throws at once if one is absent.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;

@SuppressWarnings("all")
public final class ExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeRendererView expandChildRenderer;

  @NonNull
  public final TextView expandViewTitle;

  private ExpandViewBinding(@NonNull LinearLayout rootView,
      @NonNull NativeRendererView expandChildRenderer, @NonNull TextView expandViewTitle) {
    this.rootView = rootView;
    this.expandChildRenderer = expandChildRenderer;
    this.expandViewTitle = expandViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the view attached only once; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id before searching, so leaving this block early leaves id naming the
    // missing view. For example, if the renderer is found but the title is not, id holds
    // R.id.expandViewTitle and the message names that resource.
    missingId: {
      id = R.id.expandChildRenderer;
      NativeRendererView expandChildRenderer = rootView.findViewById(id);
      if (expandChildRenderer == null) {
        break missingId;
      }

      id = R.id.expandViewTitle;
      TextView expandViewTitle = rootView.findViewById(id);
      if (expandViewTitle == null) {
        break missingId;
      }

      // Reached only when both children exist; the root itself must be a LinearLayout for this
      // cast.
      return new ExpandViewBinding((LinearLayout) rootView, expandChildRenderer, expandViewTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
