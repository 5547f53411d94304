/*
 * Binds the item_sounds_switch layout, exposing its switch and title text view under a
 * ConstraintLayout root. inflate produces the tree and calls bind. bind fetches the switch first
 * and then the title, and throws a NullPointerException with the resource name of whichever is
 * absent first. Otherwise it wraps both in an immutable binding.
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
import com.brinolix.opsgenie.ui.common.widget.OGSwitchCompat;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemSoundsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGSwitchCompat switchOption;

  @NonNull
  public final OGTextView textViewTitle;

  private ItemSoundsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGSwitchCompat switchOption, @NonNull OGTextView textViewTitle) {
    this.rootView = rootView;
    this.switchOption = switchOption;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the layout parameters; the view joins parent
    // solely through addView below.
    View root = inflater.inflate(R.layout.item_sounds_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.switch_option;
      // Assigning to OGSwitchCompat means a view with this ID of another class causes a
      // ClassCastException, not the missing-view path.
      OGSwitchCompat switchOption = ViewBindings.findChildViewById(rootView, id);
      if (switchOption == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemSoundsSwitchBinding((ConstraintLayout) rootView, switchOption,
          textViewTitle);
    }
    // If both children are absent, only switch_option is reported because the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
