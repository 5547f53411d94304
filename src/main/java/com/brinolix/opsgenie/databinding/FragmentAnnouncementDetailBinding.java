/*
 * Wraps the announcement detail layout, whose root is a scroll view, and exposes its body, date
 * and title text views as fields. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root straight to bind. Either way, a binding is returned only when all three
 * views are found.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final OGTextView content;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentAnnouncementDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull OGTextView content, @NonNull OGTextView textViewDate,
      @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.content = content;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so the root's XML
    // layout attributes have no effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the new root rather than the
    // parent. When attachToParent is true, the root is then added by hand, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.content;
      OGTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentAnnouncementDetailBinding((NestedScrollView) rootView, content,
          textViewDate, textViewTitle);
    }
    // Names the first missing view. For example, with content absent the message ends in
    // "com.brinolix.opsgenie:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
