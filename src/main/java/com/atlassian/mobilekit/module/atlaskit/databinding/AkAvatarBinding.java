/*
 * Holds typed references to the avatar layout's image, presence and status views, so callers need
 * no repeated id lookups. inflate adds the layout's views under the given parent and passes that
 * parent to bind, which makes the parent itself the root. bind looks up each child by id, then
 * either builds the binding or throws with the name of the first view it could not find.
 */
package com.atlassian.mobilekit.module.atlaskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.R;
import com.atlassian.mobilekit.module.atlaskit.components.PresenceView;
import com.atlassian.mobilekit.module.atlaskit.components.StatusView;

@SuppressWarnings({"deprecation", "java:S1128"})
public final class AkAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView akAvatarImage;

  @NonNull
  public final PresenceView akAvatarPresence;

  @NonNull
  public final StatusView akAvatarStatus;

  private AkAvatarBinding(@NonNull View rootView, @NonNull AppCompatImageView akAvatarImage,
      @NonNull PresenceView akAvatarPresence, @NonNull StatusView akAvatarStatus) {
    this.rootView = rootView;
    this.akAvatarImage = akAvatarImage;
    this.akAvatarPresence = akAvatarPresence;
    this.akAvatarStatus = akAvatarStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"java:S1609", "java:S1135"})
  public static AkAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails at once
    // with a clear message rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the binding is built
    // over parent rather than over a returned view.
    inflater.inflate(R.layout.ak_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static AkAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ak_avatar_image;
      AppCompatImageView akAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarImage == null) {
        break missingId;
      }

      id = R.id.ak_avatar_presence;
      PresenceView akAvatarPresence = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarPresence == null) {
        break missingId;
      }

      id = R.id.ak_avatar_status;
      StatusView akAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarStatus == null) {
        break missingId;
      }

      return new AkAvatarBinding(rootView, akAvatarImage, akAvatarPresence, akAvatarStatus);
    }
    // For example, if the presence view is absent, id still holds R.id.ak_avatar_presence, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
