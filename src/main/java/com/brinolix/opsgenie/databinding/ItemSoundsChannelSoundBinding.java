/*
 * Gives typed, non-null access to the views of the item_sounds_channel_sound layout: a preference
 * title, a rule title, the selected sound text and the top layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child, stops at the first one
 * that is absent, and otherwise builds an immutable binding. It can also wrap a tree inflated
 * elsewhere, provided the tree has this layout's root type and IDs.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemSoundsChannelSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView textViewPreferenceTitle;

  @NonNull
  public final OGTextView textViewRuleTitle;

  @NonNull
  public final OGTextView textViewSelectedSound;

  @NonNull
  public final ConstraintLayout topLayout;

  private ItemSoundsChannelSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView textViewPreferenceTitle, @NonNull OGTextView textViewRuleTitle,
      @NonNull OGTextView textViewSelectedSound, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.textViewPreferenceTitle = textViewPreferenceTitle;
    this.textViewRuleTitle = textViewRuleTitle;
    this.textViewSelectedSound = textViewSelectedSound;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsChannelSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsChannelSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sounds_channel_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsChannelSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.text_view_preference_title;
      // Each lookup is assigned to its declared widget type, so a view that has this ID but a
      // different class fails with a ClassCastException instead of returning null.
      OGTextView textViewPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.text_view_rule_title;
      OGTextView textViewRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRuleTitle == null) {
        break missingId;
      }

      id = R.id.text_view_selected_sound;
      OGTextView textViewSelectedSound = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedSound == null) {
        break missingId;
      }

      // topLayout is the root view itself rather than a child, so it is not looked up and refers
      // to the same object that getRoot() returns.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new ItemSoundsChannelSoundBinding((ConstraintLayout) rootView,
          textViewPreferenceTitle, textViewRuleTitle, textViewSelectedSound, topLayout);
    }
    // id still holds the ID that failed, so only the first absent view in lookup order is named.
    // For a tree lacking only text_view_rule_title, the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
