/*
 * Binds the item_participant layout, giving typed access to a name text view, audio and video
 * status images, a loading progress bar and two nested ConstraintLayouts. inflate builds the view
 * tree and delegates to bind, which resolves the six required children in declaration order and
 * builds the binding only when all are found. On the first lookup that returns null, the labeled
 * block is left with id still set to that child, and the method throws a NullPointerException
 * carrying its resource name.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioStatusImage;

  /**
   * Looked up by id under the root and stored separately from rootView.
   */
  @NonNull
  public final ConstraintLayout circularLayout;

  @NonNull
  public final ProgressBar participantInfoLoading;

  @NonNull
  public final ConstraintLayout participantLayout;

  @NonNull
  public final OGTextView participantName;

  @NonNull
  public final AppCompatImageView videoStatusImage;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * as non-null.
   */
  private ItemParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioStatusImage, @NonNull ConstraintLayout circularLayout,
      @NonNull ProgressBar participantInfoLoading, @NonNull ConstraintLayout participantLayout,
      @NonNull OGTextView participantName, @NonNull AppCompatImageView videoStatusImage) {
    this.rootView = rootView;
    this.audioStatusImage = audioStatusImage;
    this.circularLayout = circularLayout;
    this.participantInfoLoading = participantInfoLoading;
    this.participantLayout = participantLayout;
    this.participantName = participantName;
    this.videoStatusImage = videoStatusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: if audio_status_image and circular_layout are found but participant_info_loading is
    // missing, id equals R.id.participant_info_loading when the block breaks, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.audio_status_image;
      AppCompatImageView audioStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (audioStatusImage == null) {
        break missingId;
      }

      id = R.id.circular_layout;
      ConstraintLayout circularLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularLayout == null) {
        break missingId;
      }

      id = R.id.participant_info_loading;
      ProgressBar participantInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (participantInfoLoading == null) {
        break missingId;
      }

      id = R.id.participant_layout;
      ConstraintLayout participantLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantLayout == null) {
        break missingId;
      }

      id = R.id.participant_name;
      OGTextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.video_status_image;
      AppCompatImageView videoStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusImage == null) {
        break missingId;
      }

      return new ItemParticipantBinding((ConstraintLayout) rootView, audioStatusImage,
          circularLayout, participantInfoLoading, participantLayout, participantName,
          videoStatusImage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
