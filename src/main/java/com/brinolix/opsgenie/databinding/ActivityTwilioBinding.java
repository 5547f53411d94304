/*
 * Binds the activity_twilio layout, a FrameLayout root, to typed references for 21 descendants.
 * These include buttons and status icons, two Twilio VideoView instances, a participant list, a
 * toolbar and several containers. inflate creates the layout and passes its root to bind, which
 * looks the children up one at a time in a fixed order. The first id not found ends the labeled
 * block and becomes a NullPointerException naming that id. Only when all 21 are present is the
 * root cast and the binding built, so no field of a returned binding is null.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;
import com.twilio.video.VideoView;

public final class ActivityTwilioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final View alphaView;

  @NonNull
  public final FrameLayout bluetoothFab;

  @NonNull
  public final AppCompatImageView bluetoothStatusImageView;

  @NonNull
  public final AppCompatImageView cameraStatusImageView;

  @NonNull
  public final FrameLayout connectActionFab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AtlassianButton joinSession;

  @NonNull
  public final FrameLayout localVideoActionFab;

  @NonNull
  public final AppCompatImageView micStatusImageView;

  @NonNull
  public final FrameLayout muteActionFab;

  @NonNull
  public final FrameLayout noVideoFrameLayout;

  @NonNull
  public final OGTextView participantNovideoTextview;

  @NonNull
  public final OGRecyclerView participantRecyclerView;

  @NonNull
  public final FrameLayout pipFab;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final FrameLayout switchCameraActionFab;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored unchanged in the
   * field of the same name.
   */
  private ActivityTwilioBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull View alphaView,
      @NonNull FrameLayout bluetoothFab, @NonNull AppCompatImageView bluetoothStatusImageView,
      @NonNull AppCompatImageView cameraStatusImageView, @NonNull FrameLayout connectActionFab,
      @NonNull ConstraintLayout contentLayout, @NonNull AtlassianButton joinSession,
      @NonNull FrameLayout localVideoActionFab, @NonNull AppCompatImageView micStatusImageView,
      @NonNull FrameLayout muteActionFab, @NonNull FrameLayout noVideoFrameLayout,
      @NonNull OGTextView participantNovideoTextview,
      @NonNull OGRecyclerView participantRecyclerView, @NonNull FrameLayout pipFab,
      @NonNull VideoView primaryVideoView, @NonNull FrameLayout switchCameraActionFab,
      @NonNull VideoView thumbnailVideoView, @NonNull OGToolbar toolbar,
      @NonNull FrameLayout videoContainer, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.alphaView = alphaView;
    this.bluetoothFab = bluetoothFab;
    this.bluetoothStatusImageView = bluetoothStatusImageView;
    this.cameraStatusImageView = cameraStatusImageView;
    this.connectActionFab = connectActionFab;
    this.contentLayout = contentLayout;
    this.joinSession = joinSession;
    this.localVideoActionFab = localVideoActionFab;
    this.micStatusImageView = micStatusImageView;
    this.muteActionFab = muteActionFab;
    this.noVideoFrameLayout = noVideoFrameLayout;
    this.participantNovideoTextview = participantNovideoTextview;
    this.participantRecyclerView = participantRecyclerView;
    this.pipFab = pipFab;
    this.primaryVideoView = primaryVideoView;
    this.switchCameraActionFab = switchCameraActionFab;
    this.thumbnailVideoView = thumbnailVideoView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwilioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflated FrameLayout root; the inflater
    // does not attach it.
    View root = inflater.inflate(R.layout.activity_twilio, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwilioBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so at any break it holds the id that just failed. For
    // example, if pip_fab is absent, the fourteen lookups before it succeed and the message names
    // pip_fab.
    missingId: {
      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.alpha_view;
      // Searches the root's descendants and returns null when none has the id.
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.bluetooth_fab;
      FrameLayout bluetoothFab = ViewBindings.findChildViewById(rootView, id);
      // Only the class is checked, so any FrameLayout subclass carrying this id is accepted; the
      // same holds for the later FrameLayout lookups.
      if (bluetoothFab == null) {
        break missingId;
      }

      id = R.id.bluetooth_status_image_view;
      AppCompatImageView bluetoothStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatusImageView == null) {
        break missingId;
      }

      id = R.id.camera_status_image_view;
      AppCompatImageView cameraStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusImageView == null) {
        break missingId;
      }

      id = R.id.connect_action_fab;
      FrameLayout connectActionFab = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFab == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // A different layout class under content_layout fails at this assignment with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.join_session;
      AtlassianButton joinSession = ViewBindings.findChildViewById(rootView, id);
      if (joinSession == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab;
      FrameLayout localVideoActionFab = ViewBindings.findChildViewById(rootView, id);
      if (localVideoActionFab == null) {
        break missingId;
      }

      id = R.id.mic_status_image_view;
      AppCompatImageView micStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (micStatusImageView == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      FrameLayout muteActionFab = ViewBindings.findChildViewById(rootView, id);
      if (muteActionFab == null) {
        break missingId;
      }

      id = R.id.no_video_frame_layout;
      FrameLayout noVideoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVideoFrameLayout == null) {
        break missingId;
      }

      id = R.id.participant_novideo_textview;
      OGTextView participantNovideoTextview = ViewBindings.findChildViewById(rootView, id);
      if (participantNovideoTextview == null) {
        break missingId;
      }

      id = R.id.participant_recycler_view;
      OGRecyclerView participantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantRecyclerView == null) {
        break missingId;
      }

      id = R.id.pip_fab;
      FrameLayout pipFab = ViewBindings.findChildViewById(rootView, id);
      if (pipFab == null) {
        break missingId;
      }

      id = R.id.primary_video_view;
      // Primary is checked before thumbnail, so a layout missing both video views reports
      // primary_video_view.
      VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.switch_camera_action_fab;
      FrameLayout switchCameraActionFab = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraActionFab == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_view;
      VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the nineteenth lookup, so a layout lacking both toolbar and view_space reports
      // toolbar.
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout is detected only after every
      // child lookup has passed.
      return new ActivityTwilioBinding((FrameLayout) rootView, actionButtons, alphaView,
          bluetoothFab, bluetoothStatusImageView, cameraStatusImageView, connectActionFab,
          contentLayout, joinSession, localVideoActionFab, micStatusImageView, muteActionFab,
          noVideoFrameLayout, participantNovideoTextview, participantRecyclerView, pipFab,
          primaryVideoView, switchCameraActionFab, thumbnailVideoView, toolbar, videoContainer,
          viewSpace);
    }
    // Returns a name of the form package:id/entry, for example package:id/view_space when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
