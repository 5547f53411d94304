/*
 * Binds the banner_transition_alert layout, a LinearLayout root containing a SecureTextView, to
 * typed fields. inflate produces the root and passes it to bind. bind uses the root itself as
 * llTransitionCtaBanner and looks up the text view by id, throwing a NullPointerException named
 * after that id when the view is absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.brinolix.opsgenie.R;

public final class BannerTransitionAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llTransitionCtaBanner;

  @NonNull
  public final SecureTextView textViewTransitionBannerCta;

  private BannerTransitionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTransitionCtaBanner,
      @NonNull SecureTextView textViewTransitionBannerCta) {
    this.rootView = rootView;
    this.llTransitionCtaBanner = llTransitionCtaBanner;
    this.textViewTransitionBannerCta = textViewTransitionBannerCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerTransitionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTransitionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.banner_transition_alert, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerTransitionAlertBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text view exists.
      LinearLayout llTransitionCtaBanner = (LinearLayout) rootView;

      id = R.id.text_view_transition_banner_cta;
      // Returns null when no descendant of the root carries this id.
      SecureTextView textViewTransitionBannerCta = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransitionBannerCta == null) {
        break missingId;
      }

      return new BannerTransitionAlertBinding((LinearLayout) rootView, llTransitionCtaBanner,
          textViewTransitionBannerCta);
    }
    // Only one lookup can fail, so the message always names text_view_transition_banner_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
