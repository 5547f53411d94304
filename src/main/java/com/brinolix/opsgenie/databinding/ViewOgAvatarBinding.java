/*
 * Holds typed references to the two required children of the view_og_avatar layout, a profile
 * image view and an abbreviation text view. inflate attaches the layout to a parent and binds
 * against that parent. bind returns a binding only if both children are found; otherwise it throws
 * a NullPointerException naming the missing one.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ViewOgAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  @NonNull
  public final OGTextView textViewAbbreviation;

  private ViewOgAvatarBinding(@NonNull View rootView, @NonNull AppCompatImageView imageViewProfile,
      @NonNull OGTextView textViewAbbreviation) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.textViewAbbreviation = textViewAbbreviation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOgAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent receives the inflated views and becomes the binding's root.
    inflater.inflate(R.layout.view_og_avatar, parent);
    return bind(parent);
  }

  /**
   * image_view_profile is checked before text_view_abbreviation, so if both are missing only
   * image_view_profile is named. id keeps the last attempted lookup for the error path.
   */
  @NonNull
  public static ViewOgAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view_profile;
      AppCompatImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      return new ViewOgAvatarBinding(rootView, imageViewProfile, textViewAbbreviation);
    }
    // Reached only after an early exit from the labeled block, with id set to the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
