// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** A video track published by a remote participant. */
public class RemoteVideoTrack extends VideoTrack {
    RemoteVideoTrack(boolean enabled) {
        super(enabled);
    }
}
