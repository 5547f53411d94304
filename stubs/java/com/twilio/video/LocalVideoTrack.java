// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import android.content.Context;

import tvi.webrtc.VideoCapturer;

/** The local camera track; it can be enabled, disabled and released. */
public class LocalVideoTrack extends VideoTrack {
    private final VideoCapturer videoCapturer;
    private boolean released;

    private LocalVideoTrack(boolean enabled, VideoCapturer videoCapturer) {
        super(enabled);
        this.videoCapturer = videoCapturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled, videoCapturer);
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    public void enable(boolean enabled) {
        if (!released) this.enabled = enabled;
    }

    /** Frees the track: it is disabled and renders nowhere from now on. */
    public void release() {
        released = true;
        enabled = false;
        for (tvi.webrtc.VideoSink sink : getSinks()) removeSink(sink);
    }
}
