// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** A video track a remote participant published, and whether this client is subscribed to it. */
public class RemoteVideoTrackPublication {
    private final RemoteVideoTrack track;
    private final boolean subscribed;

    RemoteVideoTrackPublication(RemoteVideoTrack track, boolean subscribed) {
        this.track = track;
        this.subscribed = subscribed;
    }

    public boolean isTrackSubscribed() {
        return subscribed;
    }

    public boolean isTrackEnabled() {
        return track != null && track.isEnabled();
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return subscribed ? track : null;
    }
}
