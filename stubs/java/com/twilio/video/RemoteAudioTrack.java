// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** An audio track published by a remote participant. */
public class RemoteAudioTrack {
    private final boolean enabled;

    RemoteAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
