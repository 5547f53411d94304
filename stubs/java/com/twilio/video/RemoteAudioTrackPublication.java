// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** An audio track a remote participant published, and whether this client is subscribed to it. */
public class RemoteAudioTrackPublication {
    private final RemoteAudioTrack track;
    private final boolean subscribed;

    RemoteAudioTrackPublication(RemoteAudioTrack track, boolean subscribed) {
        this.track = track;
        this.subscribed = subscribed;
    }

    public boolean isTrackSubscribed() {
        return subscribed;
    }

    public boolean isTrackEnabled() {
        return track != null && track.isEnabled();
    }
}
