// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** A data track a remote participant published, and whether this client is subscribed to it. */
public class RemoteDataTrackPublication {
    private final RemoteDataTrack remoteDataTrack;

    RemoteDataTrackPublication(RemoteDataTrack remoteDataTrack) {
        this.remoteDataTrack = remoteDataTrack;
    }

    public RemoteDataTrack getRemoteDataTrack() {
        return remoteDataTrack;
    }
}
