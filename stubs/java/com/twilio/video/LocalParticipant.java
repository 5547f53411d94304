// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/** This device in a room, and the local tracks it publishes. */
public class LocalParticipant implements Participant {
    private final String identity;
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;
    State state = State.CONNECTED;

    LocalParticipant(String identity, List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        this.identity = identity;
        this.audioTracks = new ArrayList<>(audioTracks);
        this.videoTracks = new ArrayList<>(videoTracks);
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public State getState() {
        return state;
    }

    public boolean unpublishTrack(LocalAudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean unpublishTrack(LocalVideoTrack track) {
        return videoTracks.remove(track);
    }
}
