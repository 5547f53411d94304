/*
 * Binds the item_sounds_volume_slider layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout and whose only required child is the volume seek bar. inflate builds the tree
 * and delegates to bind. bind finds the seek bar beneath the root and builds the binding, or
 * throws with the seek bar's resource name when it is absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;

public final class ItemSoundsVolumeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSeekBar seekBarVolume;

  private ItemSoundsVolumeSliderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSeekBar seekBarVolume) {
    this.rootView = rootView;
    this.seekBarVolume = seekBarVolume;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsVolumeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsVolumeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attachment is done by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sounds_volume_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsVolumeSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.seek_bar_volume;
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; inflating another layout's tree into this binding
      // fails at this cast even if a seek_bar_volume child exists.
      return new ItemSoundsVolumeSliderBinding((LinearLayoutCompat) rootView, seekBarVolume);
    }
    // Only seek_bar_volume can be missing at this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
