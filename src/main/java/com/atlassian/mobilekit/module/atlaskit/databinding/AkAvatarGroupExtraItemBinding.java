/*
 * Binds the extra-item layout of an avatar group to typed fields: an avatar, a label and a spacer
 * inside a ConstraintLayout. Both inflate overloads build a new view tree and pass its root to
 * bind. bind finds each child by id in a fixed order and throws with the name of the first one
 * that is absent. getRoot returns that same ConstraintLayout.
 */
package com.atlassian.mobilekit.module.atlaskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

@SuppressWarnings("deprecation")
public final class AkAvatarGroupExtraItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView akAvatarGroupExtraItemAvatar;

  @NonNull
  public final SecureTextView akAvatarGroupExtraItemLabel;

  @NonNull
  public final Space akAvatarGroupExtraItemSpace;

  private AkAvatarGroupExtraItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView akAvatarGroupExtraItemAvatar,
      @NonNull SecureTextView akAvatarGroupExtraItemLabel,
      @NonNull Space akAvatarGroupExtraItemSpace) {
    this.rootView = rootView;
    this.akAvatarGroupExtraItemAvatar = akAvatarGroupExtraItemAvatar;
    this.akAvatarGroupExtraItemLabel = akAvatarGroupExtraItemLabel;
    this.akAvatarGroupExtraItemSpace = akAvatarGroupExtraItemSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AkAvatarGroupExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AkAvatarGroupExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ak_avatar_group_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AkAvatarGroupExtraItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ak_avatar_group_extra_item_avatar;
      AvatarView akAvatarGroupExtraItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarGroupExtraItemAvatar == null) {
        break missingId;
      }

      id = R.id.ak_avatar_group_extra_item_label;
      SecureTextView akAvatarGroupExtraItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarGroupExtraItemLabel == null) {
        break missingId;
      }

      id = R.id.ak_avatar_group_extra_item_space;
      Space akAvatarGroupExtraItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (akAvatarGroupExtraItemSpace == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type makes bind throw
      // ClassCastException even when all three children are found.
      return new AkAvatarGroupExtraItemBinding((ConstraintLayout) rootView, akAvatarGroupExtraItemAvatar, akAvatarGroupExtraItemLabel, akAvatarGroupExtraItemSpace);
    }
    // For example, with the avatar and label present but the spacer missing, id equals
    // R.id.ak_avatar_group_extra_item_space at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
