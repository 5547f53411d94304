// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

import tvi.webrtc.VideoSink;

/** A video track and the sinks it renders on. */
public abstract class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();
    boolean enabled;

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public synchronized void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A copy of the attached sinks, so callers may remove sinks while going through it. */
    public synchronized List<VideoSink> getSinks() {
        return new ArrayList<>(sinks);
    }
}
