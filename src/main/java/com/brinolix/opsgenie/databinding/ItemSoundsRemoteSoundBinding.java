/*
 * Gives typed access to the item_sounds_remote_sound layout: a progress bar plus the preference
 * title, rule title and selected sound text views under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The same bind path works for a view
 * tree that was inflated elsewhere.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemSoundsRemoteSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final OGTextView textViewPreferenceTitle;

  @NonNull
  public final OGTextView textViewRuleTitle;

  @NonNull
  public final OGTextView textViewSelectedSound;

  private ItemSoundsRemoteSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar progressBar,
      @NonNull OGTextView textViewPreferenceTitle, @NonNull OGTextView textViewRuleTitle,
      @NonNull OGTextView textViewSelectedSound) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewPreferenceTitle = textViewPreferenceTitle;
    this.textViewRuleTitle = textViewRuleTitle;
    this.textViewSelectedSound = textViewSelectedSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsRemoteSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsRemoteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, even when a parent is given; attaching happens
    // only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sounds_remote_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsRemoteSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The progress bar is checked first, so a tree missing both it and any text view reports the
      // progress bar's ID.
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_preference_title;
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

      // The root cast assumes a ConstraintLayout; a tree whose root is another type passes the
      // child checks and then fails here with a ClassCastException.
      return new ItemSoundsRemoteSoundBinding((ConstraintLayout) rootView, progressBar,
          textViewPreferenceTitle, textViewRuleTitle, textViewSelectedSound);
    }
    // id was last set before the failing lookup, so it identifies exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
