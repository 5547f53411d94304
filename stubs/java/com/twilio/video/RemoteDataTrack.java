// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import java.nio.ByteBuffer;

/** A data track of a remote participant; its listener would get each message (no media here, so none arrive). */
public class RemoteDataTrack {
    private Listener listener;

    RemoteDataTrack() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMessage(RemoteDataTrack remoteDataTrack, String message);

        void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer message);
    }
}
